package chat

import app.media.MainViewModel

/** A tap handed to the view model; [kind] 10 is the audio item's speed chip: the note player's next speed. */
class ViewModelAction(private val vm: MainViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        vm.playbackController.cycleSpeed()
    }
}
