/*
 * Records a clicked programme's position as the view model's currentChannelNumber, then selects
 * the programme; ScrollToProgramRunnable later scrolls to that number.
 */
package app.tv.channels.guide

import com.box.tv.digital.data.model.Program
import com.box.tv.digital.ui.tv.channels.ChannelsFragment

class ProgramClickHandler(private val channelsFragment: ChannelsFragment): (Pair<Program, Int>) -> Unit {

    override fun invoke(programPos: Pair<Program, Int>) {

        channelsFragment.viewModel.let { model ->
            model.currentChannelNumber = programPos.second
            model.selectProgram(programPos.first)
        }
    }
}
