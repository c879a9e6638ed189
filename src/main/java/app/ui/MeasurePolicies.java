/*
 * Provides two measure policies selected by kind. MEASURE_CHILDREN (kind 0) measures every child
 * with the incoming constraints and leaves their placement to an ItemsLambda. EMPTY (kind 1, or
 * any nonzero kind) lays out with the shared EMPTY_PLACEMENT block. Both take their reported size
 * from ConstraintValues.width and height of the constraints, so children never affect it.
 * ItemRenderer installs MEASURE_CHILDREN on every node it emits.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import collections.AnonymousAuth;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import measure.MeasureAliasesKt;
import measure.MeasurePolicy;
import placement.PlacementBlock;
import unit.ConstraintValues;

public final class MeasurePolicies implements MeasurePolicy {
   public static final MeasurePolicies MEASURE_CHILDREN;
   public static final MeasurePolicies EMPTY;
   /**
    * Used as the placement block by every kind other than 0.
    */
   public static final PlacementBlock EMPTY_PLACEMENT = new PlacementBlock(27);
   public final int kind;

   static {
      MEASURE_CHILDREN = new MeasurePolicies(0);
      EMPTY = new MeasurePolicies(1);
   }

   public MeasurePolicies(int kind) {
      this.kind = kind;
   }

   @Override
   public final MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
      MeasureResult result;
      switch (this.kind) {
         case 0: {
            // The list is sized to the child count. Children are measured in list order, so the
            // placeable at index i belongs to the measurable at index i.
            ArrayList placeables = new ArrayList(measurables.size());
            int size = measurables.size();

            for(int i = 0; i < size; ++i) {
               placeables.add(MeasureAliasesKt.measure((Measurable)measurables.get(i), constraints));
            }

            int width = ConstraintValues.width(constraints);
            int height = ConstraintValues.height(constraints);
            // Placement is deferred. ItemsLambda receives the measured list and runs later, inside
            // the layout's placement.
            ItemsLambda placement = new ItemsLambda(placeables, 0);
            result = scope.layout(width, height, AnonymousAuth.INSTANCE, (Function1)placement);
            break;
         }
         default: {
            int width = ConstraintValues.width(constraints);
            int height = ConstraintValues.height(constraints);
            PlacementBlock placement = EMPTY_PLACEMENT;
            result = scope.layout(width, height, AnonymousAuth.INSTANCE, placement);
         }
      }

      return result;
   }
}
