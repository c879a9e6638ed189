package screens

/** Text size steps of the appearance settings, multiplying the system font scale; index 2 is 1×. */
val fontScaleSteps: List<Float> = listOf(0.85f, 0.92f, 1f, 1.08f, 1.16f, 1.26f, 1.38f)
