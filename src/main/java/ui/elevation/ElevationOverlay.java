package ui.elevation;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;
import yab.messenger.app.R;

/** Holds the elevation overlay settings and colors resolved from the current theme. */
public final class ElevationOverlay {

  /**
   * Rounds 0.051f * 100 = 5.1 down to 5.
   */
  public static final int DEFAULT_ELEVATION_DP = Math.round(0.051f * 100);

  public final boolean isEnabled;

  @ColorInt public final int overlayColor;
  @ColorInt public final int accentColor;

  @ColorInt public final int surfaceColor;
  public final float density;

  /**
   * Constructs an ElevationOverlay object to see if overlays should be applied, and to get overlay
   * colors based on the current context.
   */
  public ElevationOverlay(@NonNull Context context) {
    TypedValue value = MaterialAttributes.resolve(context, R.attr.elevationOverlayEnabled);
    // Overlays are on only when the attribute resolves to a boolean that is true; a missing or
    // non-boolean attribute leaves them off.
    this.isEnabled = value != null && value.type == TypedValue.TYPE_INT_BOOLEAN && value.data != 0;
    // Each color lookup passes 0 as its default argument.
    this.overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
    this.accentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
    this.surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
    // Pixels per dp; for example, at 2.0, 5 dp becomes 10 px.
    this.density = context.getResources().getDisplayMetrics().density;
  }

}
