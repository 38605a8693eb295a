package app.tv.channels.guide

import androidx.lifecycle.Observer
import com.box.tv.digital.data.model.Program
import com.box.tv.digital.ui.tv.channels.ChannelsFragment

class ProgramListObserver(private val fragment: ChannelsFragment) : Observer<List<Program>> {

    /**
     * Forwards every emitted program list, including an empty one, to fillPrograms.
     */
    override fun onChanged(programs: List<Program>) {

        with(fragment) {
            fillPrograms(programs)
        }
    }
}
