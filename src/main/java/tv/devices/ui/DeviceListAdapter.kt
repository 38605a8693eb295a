/*
 * Lists devices from a private copy that setData replaces wholesale, redrawing every row. Tapping
 * a card toggles that device's selection, and selecting one clears any others. It then reports to
 * selectedCallback whether any device is now selected, together with the tapped device.
 */
package tv.devices.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.onClick
import app.ui.databinding.DeviceItemBinding
import com.box.tv.digital.R
import com.box.tv.digital.data.model.Device

class DeviceListAdapter(val selectedCallback: (Boolean, Device) -> Unit) : RecyclerView.Adapter<DeviceListAdapter.DeviceViewHolder>() {
    private val devices = arrayListOf<Device>()

    fun setData(list: List<Device>) {
        devices.clear()
        devices.addAll(list)
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int = devices.size


    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        if (position >= 0) {

            val device = devices[position]
            holder.binding.setDevice(device)
            holder.binding.executePendingBindings()

            // The handler captures device from this bind, so each rebind reattaches it with the
            // row's current device.
            holder.binding.cardView.onClick {
                // Selecting a device first clears and redraws every other selected row, while
                // deselecting leaves the other rows as they are.
                if (!device.isSelected) {
                    devices.forEachIndexed { index, d ->
                        if (d.isSelected) {
                            d.isSelected = false
                            notifyItemChanged(index)
                        }
                    }
                }

                device.isSelected = !device.isSelected
                notifyItemChanged(holder.adapterPosition)

                // Example: tapping the only selected device deselects it and reports false, while
                // tapping an unselected one reports true.
                selectedCallback(devices.asSequence().filter { it.isSelected }.toList().isNotEmpty(), device)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: DeviceItemBinding = DataBindingUtil.inflate(inflater, R.layout.item_device, parent, false)

        return DeviceViewHolder(binding)
    }

    inner class DeviceViewHolder(val binding: DeviceItemBinding) : RecyclerView.ViewHolder(binding.root)
}
