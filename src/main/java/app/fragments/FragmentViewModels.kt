package app.fragments

/** The icon holder ChatSettingsContent names here is icons.FragmentViewModels. */
typealias FragmentViewModels = icons.FragmentViewModels
