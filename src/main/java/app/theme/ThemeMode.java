package app.theme;

/** Режим темы: как в системе, светлая или тёмная. */
public enum ThemeMode { SYSTEM, LIGHT, DARK }
