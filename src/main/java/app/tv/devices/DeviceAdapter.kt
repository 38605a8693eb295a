/*
 * Shows a fixed list of devices, inflating one row per device and binding that device to it. The
 * adapter has no way to change the list, so new data needs a new adapter.
 */
package app.tv.devices

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.databinding.DeviceInfoBinding
import com.box.tv.digital.R
import com.box.tv.digital.data.model.Device

class DeviceAdapter(private val devices: List<Device>) : RecyclerView.Adapter<DeviceAdapter.DeviceViewHolder>() {

    override fun getItemCount(): Int = devices.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        return DeviceViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_device_more, parent, false))
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        if (position >= 0) {
            holder.binding.run {
                val device = devices[position]
                setDevice(device)
                // notifyChange marks every binding property as changed, so the row refreshes on
                // the next binding pass rather than at once.
                notifyChange()
            }
        }
    }

    inner class DeviceViewHolder(val binding: DeviceInfoBinding) : RecyclerView.ViewHolder(binding.root)
}
