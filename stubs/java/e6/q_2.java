package e6;

import android.view.View;

/** Stand-in: OnApplyWindowInsetsListener as the merged classes implement it under this name (l is the call; a Java interface, so implementations may take the view as nullable or not). */
public interface q_2 {
    a2_2 l(View view, a2_2 insets);
}
