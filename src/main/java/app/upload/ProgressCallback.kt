package app.upload

/**
 * An upload's progress callback as ApiClient.uploadMedia and uploadImage take it (wh.e_2, called
 * with the fraction sent): hands the fraction on to [progress]. The kinds are the uploads that
 * build it (5 a photo in MainViewModel.MediaUploader, 8 a video's thumbnail and 9 the video in VideoUploadJob, 6 and 7 a round note's in
 * VideoPrepareJob); each reports its own upload's fraction.
 */
class ProgressCallback(val kind: Int, private val progress: (Float) -> Unit) : wh.e_2 {
    override fun invoke(p1: Any?): Any? {
        progress((p1 as Number).toFloat())
        return Unit
    }
}
