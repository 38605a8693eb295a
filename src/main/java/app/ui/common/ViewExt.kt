/*
 * Lets a View take a plain lambda as its click listener.
 */
package app.ui.common

import android.view.View

fun View.onClick(action: () -> Unit) = setOnClickListener { action() }
