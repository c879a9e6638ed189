package viewmodel

/** The view model's setters by kind under the name ScreenContentLambda's text-size slider uses (kind 14 keeps the step in "textSize"). */
typealias ViewModelCallback = app.media.StateSetterAction
