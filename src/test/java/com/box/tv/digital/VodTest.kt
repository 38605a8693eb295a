package com.box.tv.digital

import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VodTest : AppTest() {
    fun p(t: String) = println("=== $t\n$screen\n${device.takeEvents()}")
    fun tapItem(list: String, n: Int) {
        val rv = device.findView(list) as RecyclerView
        rv.scrollToPosition(n); device.settle()
        val v = rv.findViewHolderForAdapterPosition(n)!!.itemView
        println("ITEM $list#$n: " + (v as? android.view.ViewGroup)?.getChildAt(0)?.let { (it as? android.widget.ImageView)?.drawable })
        v.performClick(); device.settle()
    }
    @Test
    fun explore() {
        signIn()
        run("tap vodFragment", "wait")
        tapItem("rvSeries", 0); run("wait"); p("TITLE 2001")
        tapItem("rvSeries", 1); run("wait"); p("SEASON 2")
        tapItem("rvSeries", 0); run("wait"); p("EPISODE 1")
        run("back"); p("BACK1")
        run("back"); p("BACK2")
        run("back"); p("BACK3")
        run("tap \"Movies\"", "wait"); p("MOVIES")
        val rv = device.findView("rvSections") as RecyclerView
        rv.scrollToPosition(9); run("wait"); p("MOVIES SCROLLED")
        run("tap \"Kids\"", "wait"); p("KIDS")
    }
}
