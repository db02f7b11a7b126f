/*
 * Collects static helpers for a Compose-based Android app. They cover packed colour building,
 * Oklab interpolation, conversion between 3x3 and 4x4 matrices, pointer-state and bounds checks,
 * and binary searches over sorted spans. Further helpers walk a lock-free segment chain, wire up
 * saved-state handles and ViewModels, manage coroutine scopes, host composable bodies that run
 * their own restart groups, and hold the board logic of a 9x9 line-of-five game. Most helpers
 * stand alone. They share the marker and key constants, the Canvas barrier methods cached once in
 * static fields, and the packed long layouts that some methods write and others read. Board
 * helpers treat -1 as an empty cell and index cells as row * 9 + column.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Holds static helpers plus three abstract instance methods; the static fields below are shared by
 * every caller in the process.
 */
public abstract class ComposeUtils {
   /**
    * Filled by the reflective lookup in setReorderBarrier; a field left null after a failed lookup
    * makes the matching barrier call do nothing.
    */
   public static Method insertReorderBarrierMethod;
   public static Method insertInorderBarrierMethod;
   /**
    * Set after the first lookup attempt whether or not it found the methods, so the reflection
    * runs once per process.
    */
   public static boolean barrierMethodsResolved;

   public static final Token emptyNodeMarker = new Token(0);
   public static final Token filledNodeMarker = new Token(1);
   /**
    * getOrCreateSegment returns this exact instance when it finds the chain closed, so callers
    * compare its result by identity.
    */
   public static final Marker closedMarker = new Marker("CLOSED", 1);
   public static final Marker removedTaskMarker = new Marker("REMOVED_TASK", 1);
   public static final Marker closedEmptyMarker = new Marker("CLOSED_EMPTY", 1);
   public static final Marker noOwnerMarker = new Marker("NO_OWNER", 1);
   /**
    * The three keys below index the extras map read by createSavedStateHandleFromExtras; the
    * registry-owner and store-owner entries are required there, the default-args entry may be
    * absent.
    */
   public static final Lookup savedStateRegistryOwnerKey = new Lookup(28);
   public static final Lookup viewModelStoreOwnerKey = new Lookup(29);
   public static final Lookup defaultArgsKey = new Lookup(27);
   public static final WideLookup wideLookup = new WideLookup(1008);

   // Writes the 4x4 matrix as a 3x3 matrix into the Android Matrix, then restores the array.
   public static final void setMatrix4x4(Matrix matrix, float[] values) {
      // The 3x3 rows are taken from 4x4 indices 0, 4, 12, then 1, 5, 13, then 3, 7, 15. Indices 2,
      // 6, 8 and the rest of the third row and column are dropped. The array must hold at least 16
      // floats.
      float s0 = values[0];
      float s1 = values[1];
      float s2 = values[2];
      float s3 = values[3];
      float s4 = values[4];
      float s5 = values[5];
      float s6 = values[6];
      float s7 = values[7];
      float s8 = values[8];
      float s12 = values[12];
      float s13 = values[13];
      float s15 = values[15];
      // The front of the caller's array doubles as the 9-float buffer for Matrix.setValues, so no
      // temporary array is needed; the old contents go back right afterwards.
      values[0] = s0;
      values[1] = s4;
      values[2] = s12;
      values[3] = s1;
      values[4] = s5;
      values[5] = s13;
      values[6] = s3;
      values[7] = s7;
      values[8] = s15;
      matrix.setValues(values);
      // Restoring indices 0 to 8 is enough: 12, 13 and 15 were only read, so the caller's array
      // leaves the method as it came in.
      values[0] = s0;
      values[1] = s1;
      values[2] = s2;
      values[3] = s3;
      values[4] = s4;
      values[5] = s5;
      values[6] = s6;
      values[7] = s7;
      values[8] = s8;
   }

   // Reads the Android 3x3 matrix and expands it into a 4x4 matrix.
   public static final void getMatrix4x4(Matrix matrix, float[] values) {
      // Matrix.getValues fills only the first 9 entries; they are copied into locals first because
      // the 4x4 layout moves them to other slots in the same array.
      matrix.getValues(values);
      float m0 = values[0];
      float m1 = values[1];
      float m2 = values[2];
      float m3 = values[3];
      float m4 = values[4];
      float m5 = values[5];
      float m6 = values[6];
      float m7 = values[7];
      float m8 = values[8];
      // The 3x3 row [m0 m1 m2] lands at 4x4 indices 0, 4, 12 and the perspective row [m6 m7 m8] at
      // 3, 7, 15, the inverse of setMatrix4x4. The z row and column become identity, with
      // values[10] = 1. Example: a translation by (5, 7) ends up as values[12] = 5 and values[13]
      // = 7. The array must hold at least 16 floats.
      values[0] = m0;
      values[1] = m3;
      values[2] = 0.0F;
      values[3] = m6;
      values[4] = m1;
      values[5] = m4;
      values[6] = 0.0F;
      values[7] = m7;
      values[8] = 0.0F;
      values[9] = 0.0F;
      values[10] = 1.0F;
      values[11] = 0.0F;
      values[12] = m2;
      values[13] = m5;
      values[14] = 0.0F;
      values[15] = m8;
   }

   /**
    * True only on the frame the pointer goes down: it was not pressed before and is pressed now.
    */
   public static final boolean changedToDown(SelectionState state) {
      return !state.previousPressed && state.pressed;
   }

   /**
    * True on the frame the pointer is released, unless another handler already consumed the
    * change.
    */
   public static final boolean changedToUp(SelectionState state) {
      return !state.isConsumed() && state.previousPressed && !state.pressed;
   }

   /**
    * True on the release transition whether or not it was consumed; changedToUp adds the
    * consumption check on top of this test.
    */
   public static final boolean changedToUpIgnoreConsumed(SelectionState state) {
      return state.previousPressed && !state.pressed;
   }

   /**
    * The bounds long holds the width as an int in its high 32 bits and the height in its low 32.
    * Both edges count as inside: with bounds 100 x 50, the point (100, 50) is inside and (100.5,
    * 50) is outside. A NaN coordinate fails every comparison, so it is reported as inside.
    */
   public static final boolean isOutsideBounds(SelectionState state, long bounds) {
      long position = state.position;
      float fx = PointMath.x(position);
      float fy = PointMath.y(position);
      return fx < 0.0F || fx > (float)((int)(bounds >> 32))
              || fy < 0.0F || fy > (float)((int)(bounds & 4294967295L));
   }

   public static final boolean isOutsideBoundsWithPadding(SelectionState state, long bounds, long padding) {
      // Only pointers of type 1 get the extra padding around the bounds.
      if (state.type != 1) {
         return isOutsideBounds(state, bounds);
      } else {
         long position = state.position;
         float fx = PointMath.x(position);
         float fy = PointMath.y(position);
         // The padding grows each side by the same amount. With bounds 100 x 50 and padding 10 x
         // 5, x is accepted in [-10, 110] and y in [-5, 55].
         float minX = -SizeMath.width(padding);
         float maxX = SizeMath.width(padding) + (float)((int)(bounds >> 32));
         float minY = -SizeMath.height(padding);
         float maxY = SizeMath.height(padding) + (float)((int)(bounds & 4294967295L));
         return fx < minX || fx > maxX || fy < minY || fy > maxY;
      }
   }

   /**
    * Returns the packed difference position minus previousPosition. The only exception is a
    * consumed change when ignoreConsumed is false, which returns 0L.
    */
   public static final long positionChange(SelectionState state, boolean ignoreConsumed) {
      long change = PointMath.minus(state.position, state.previousPosition);
      return !ignoreConsumed && state.isConsumed() ? 0L : change;
   }

   public static final long getCurrentThreadId() {
      return Thread.currentThread().getId();
   }

   /**
    * Converts the colour to sRGB and keeps the high 32 bits, where createColor's sRGB layout
    * stores the 8-bit ARGB int. The result is that int; for opaque red it is 0xFFFF0000.
    */
   public static final int toArgb(long color) {
      return (int)(PackedColor.convert(color, ColorSpaceRegistry.srgb) >>> 32);
   }

   /**
    * Each channel is passed through the colour space's transfer object, then weighted 0.2126 for
    * red, 0.7152 for green and 0.0722 for blue. Example: a colour whose channels all map to 1
    * gives 0.2126 + 0.7152 + 0.0722 = 1.0.
    */
   public static final float luminance(long color) {
      ColorSpaceBase space = PackedColor.getColorSpace(color);
      // 12884901888L is the packed RGB color model
      boolean isRgb = FlowFirst.sameValue(space.model, 12884901888L);
      float l = 0.0F;
      if (isRgb) {
         TransferParams transfer = ((RgbColorSpace) space).transfer;
         double r = transfer.apply(PackedColor.red(color));
         double g = transfer.apply(PackedColor.green(color));
         float computed = (float) (transfer.apply(PackedColor.blue(color)) * 0.0722 + (g * 0.7152 + r * 0.2126));
         // Clamps to [0, 1]: a negative sum becomes 0 and a sum above 1 becomes 1. A NaN sum
         // passes both checks and is returned as NaN.
         if (!(computed < 0.0F)) {
            l = computed;
         }
         if (l > 1.0F) {
            return 1.0F;
         }
         return l;
      }
      // A colour in any non-RGB model goes to the handler, with the model's description appended
      // to the message.
      IllegalStateHandler.throwIllegalArgumentWith(FlowFirst.describeModel(space.model), "The specified color must be encoded in an RGB color space. The supplied color space is ");
      return 0.0F;
   }

   /**
    * Walks the chain from segment to the first one whose id is at least id and which is not
    * removed, creating missing successors with createNewSegment on the way. Returns that segment,
    * or closedMarker if a closed link is met first. The result is declared as Object, so callers
    * check for the marker by identity before casting.
    */
   public static final Object getOrCreateSegment(ChainSegment segment, long id, ComposableFunction2 createNewSegment) {
      // A removed segment is passed over even when its id already reaches the target, so the loop
      // exits only on a segment that was not removed when checked.
      while (segment.id < id || segment.isRemoved()) {
         AtomicReferenceFieldUpdater updater = SegmentBase.nextUpdater;
         Object next = updater.get(segment);
         Marker closed = closedMarker;
         if (next == closed) {
            return closed;
         }
         ChainSegment nextSegment = (ChainSegment) next;
         created: {
            if (nextSegment == null) {
               // The new segment gets the next consecutive id and its predecessor as argument, so
               // ids along the chain grow by exactly one per link.
               nextSegment = (ChainSegment) createNewSegment.invoke(segment.id + 1L, segment);
               do {
                  // Only one thread can switch next from null to a segment through compareAndSet;
                  // a thread that loses the race drops the segment it just created.
                  if (updater.compareAndSet(segment, null, nextSegment)) {
                     // If the current segment was marked removed while it had no successor,
                     // markRemoved is run again now that a successor is attached.
                     if (segment.isRemoved()) {
                        segment.markRemoved();
                     }
                     break created;
                  }
               } while (updater.get(segment) == null);
               continue;
            }
         }
         // Advancing also happens when next was already set at the top of the loop, so existing
         // links are followed without any write.
         segment = nextSegment;
      }
      return segment;
   }

   // Binary search for the span holding the position; returns -(insertion point + 1) when none does.
   public static final int findSpanIndex(int position, List list) {
      // Spans must be sorted by startIndex and must not overlap; each covers [startIndex,
      // endIndex), so a position equal to endIndex belongs to the next span. Example with spans
      // [0,5), [5,9), [12,20) and position 10: mid 1 gives -1 and low becomes 2; mid 2 gives 1 and
      // high becomes 1; the loop ends and the result is -(2 + 1) = -3, meaning insertion at index
      // 2.
      int high = list.size() - 1;
      int low = 0;

      while (low <= high) {
         // Addition binds before >>>, so this is (low + high) >>> 1; the unsigned shift keeps the
         // midpoint non-negative even if the sum overflows int.
         int mid = low + high >>> 1;
         SpanRange range = (SpanRange)list.get(mid);
         int comparison;
         if (range.startIndex > position) {
            comparison = 1;
         } else if (range.endIndex <= position) {
            comparison = -1;
         } else {
            comparison = 0;
         }

         if (comparison < 0) {
            low = mid + 1;
         } else {
            if (comparison <= 0) {
               return mid;
            }

            high = mid - 1;
         }
      }

      return -(low + 1);
   }

   /**
    * Same search as findSpanIndex, keyed on startLineIndex and endLineIndex. Spans must be sorted
    * and non-overlapping by line, and a position equal to endLineIndex falls into the next span.
    */
   public static final int findSpanIndexInt(int position, ArrayList list) {
      int high = list.size() - 1;
      int low = 0;

      while (low <= high) {
         int mid = low + high >>> 1;
         SpanRange range = (SpanRange)list.get(mid);
         int comparison;
         if (range.startLineIndex > position) {
            comparison = 1;
         } else if (range.endLineIndex <= position) {
            comparison = -1;
         } else {
            comparison = 0;
         }

         if (comparison < 0) {
            low = mid + 1;
         } else {
            if (comparison <= 0) {
               return mid;
            }

            high = mid - 1;
         }
      }

      return -(low + 1);
   }

   /**
    * Searches the half-open ranges [top, bottom). A position at or below 0 maps to the first span,
    * and one at or past the last span's bottom maps to the last, so the list must not be empty.
    * Example with spans [0,20) and [20,40): 25 gives 1, 45 gives 1 and -3 gives 0. A position in a
    * gap between spans still yields -(insertion point + 1).
    */
   public static final int findSpanIndexFloat(ArrayList list, float position) {
      if (position <= 0.0F) {
         return 0;
      } else {
         if (position >= ((SpanRange)CollectionsKt.last(list)).bottom) {
            return list.size() - 1;
         } else {
            int high = list.size() - 1;
            int low = 0;

            while (low <= high) {
               int mid = low + high >>> 1;
               SpanRange range = (SpanRange)list.get(mid);
               int comparison;
               if (range.top > position) {
                  comparison = 1;
               } else if (range.bottom <= position) {
                  comparison = -1;
               } else {
                  comparison = 0;
               }

               if (comparison < 0) {
                  low = mid + 1;
               } else {
                  if (comparison <= 0) {
                     return mid;
                  }

                  high = mid - 1;
               }
            }

            return -(low + 1);
         }
      }
   }

   /**
    * Starts at the index findSpanIndex returns for the range's min and visits spans in order until
    * one starts at or after the range's max. Spans must be sorted by startIndex, as findSpanIndex
    * requires.
    */
   public static final void forEachSpanInRange(ArrayList spans, long range, Function1 action) {
      int i = findSpanIndex(PackedRange.min(range), spans);
      int size = spans.size();

      while (i < size) {
         SpanRange span = (SpanRange)spans.get(i);
         if (span.startIndex >= PackedRange.max(range)) {
            break;
         }

         // Empty spans, where startIndex equals endIndex, get no callback, but they do not end the
         // walk.
         if (span.startIndex != span.endIndex) {
            action.invoke(span);
         }

         i++;
      }

   }

   // Breadth-first search on the 9x9 board from an occupied cell to an empty one, moving only through empty cells.
   public static List shortestPathOnGrid(int startIdx, int targetIdx, List grid) {
      // Returns the empty result when start equals target, when either index lies outside the
      // list, when the start cell is empty (-1) or when the target is occupied. The visited and
      // prev arrays have a fixed length of 81, so every index reached must be below 81.
      if (startIdx != targetIdx && startIdx >= 0 && startIdx < grid.size() && targetIdx >= 0 && targetIdx < grid.size()
              && ((Number)grid.get(startIdx)).intValue() != -1 && ((Number)grid.get(targetIdx)).intValue() == -1) {
         kotlin.collections.ArrayDeque queue = new kotlin.collections.ArrayDeque();
         boolean[] visited = new boolean[81];
         int[] prev = new int[81];
         // prev[i] = -1 means no predecessor is recorded; the path rebuild at the end stops on it.
         for (int i = 0; i < 81; i++) {
            prev[i] = -1;
         }

         queue.addLast(startIdx);
         // A cell is marked visited when it is queued, not when it is dequeued, so each cell
         // enters the queue at most once.
         visited[startIdx] = true;

         while (!queue.isEmpty()) {
            int current = ((Number)queue.removeFirst()).intValue();
            // Stopping once the target is dequeued keeps the predecessor chain of the first,
            // shortest path reaching it.
            if (current == targetIdx) {
               break;
            }

            // Converts the index to row and column, so cell 40 is row 4, column 4. Neighbours are
            // tried in the order up, left, down, right, and that order decides which path wins
            // among equally short ones.
            int y = current / 9;
            int x = current % 9;
            SmallList neighbors = new SmallList(4);
            if (y > 0) {
               neighbors.add(Integer.valueOf((y - 1) * 9 + x));
            }

            if (x > 0) {
               neighbors.add(Integer.valueOf(x - 1 + y * 9));
            }

            if (y < 8) {
               neighbors.add(Integer.valueOf((y + 1) * 9 + x));
            }

            if (x < 8) {
               x++;
               neighbors.add(Integer.valueOf(x + y * 9));
            }

            // The neighbour list is made read-only before it is iterated; an empty list is
            // replaced by the shared empty instance.
            neighbors.checkIsMutable();
            neighbors.isReadOnly = true;
            if (neighbors.length <= 0) {
               neighbors = SmallList.EMPTY;
            }

            ArrayList candidates = new ArrayList<>();
            ListItr itr = neighbors.listIterator(0);
            while (true) {
               if (!itr.hasNext()) {
                  break;
               }

               Object item = itr.next();
               int neighborIdx = ((Number)item).intValue();
               // Only empty, unvisited cells are candidates, so occupied cells block the path just
               // as the board edge does.
               if (!visited[neighborIdx] && ((Number)grid.get(neighborIdx)).intValue() == -1) {
                  candidates.add(item);
               }
            }

            int size = candidates.size();
            int i = 0;
            while (i < size) {
               Object item = candidates.get(i);
               i++;
               int neighborIdx = ((Number)item).intValue();
               visited[neighborIdx] = true;
               prev[neighborIdx] = current;
               queue.addLast(neighborIdx);
            }
         }

         // Following prev back from the target gives the path in reverse; it includes the target
         // but not the start. Example on the top row: start 0, cells 1 and 2 empty, target 2 gives
         // prev[2] = 1 and prev[1] = 0. The steps collected are 2, 1, and reversing them gives [1,
         // 2].
         if (visited[targetIdx]) {
            ArrayList steps = new ArrayList<>();

            for (int n = targetIdx; n != startIdx && n != -1; n = prev[n]) {
               steps.add(Integer.valueOf(n));
            }

            Collections.reverse(steps);
            return steps;
         }
      }

      // Also returned when the target cannot be reached through empty cells.
      return CollectionsKt.emptyList();
   }

   /**
    * Resolves the theme attribute and follows references. If the result names a resource, that
    * resource is loaded with getColor; otherwise the raw data field is used, as for a colour given
    * inline. Returns 0 when the theme does not define the attribute.
    */
   public static int resolveThemeColor(Context context, int attr) {
      TypedValue typedValue = new TypedValue();
      boolean resolved = context.getTheme().resolveAttribute(attr, typedValue, true);
      Integer color = null;
      if (!resolved) {
         typedValue = null;
      }

      if (typedValue != null) {
         int resourceId = typedValue.resourceId;
         color = resourceId != 0 ? context.getColor(resourceId) : typedValue.data;
      }

      if (color != null) {
         return color;
      }

      return 0;
   }

   /**
    * Looks up the SavedStateHandlesVM in the owner's store under one fixed key, through a
    * ModelProvider built with a SavedStateHandleFactory. An owner that also offers default
    * creation extras passes them on; any other owner uses the empty extras.
    */
   public static final SavedStateHandlesVM getSavedStateHandleVM(ViewModelStoreOwner owner) {
      SavedStateHandleFactory factory = new SavedStateHandleFactory();
      ViewModelStore store = owner.getViewModelStore();
      CreationExtras extras;
      if (owner instanceof ExtrasOwner) {
         extras = ((ExtrasOwner)owner).getDefaultCreationExtras();
      } else {
         extras = CreationExtrasDefaults.EMPTY;
      }

      return (SavedStateHandlesVM)(new ModelProvider(store, factory, extras)).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SavedStateHandlesVM.class), "androidx.lifecycle.internal.SavedStateHandlesVM");
   }

   /**
    * Runs the composable with the given composer and a changed value of 1.
    */
   public static final void invokeWithRecomposeScope(UiComposer composer, ComposableFunction2 composable) {
      composable.invoke(composer, 1);
   }

   /**
    * Makes sure the resulting scope has a Job. A context without one gets a new parentless
    * Job added, so cancelScope always finds a job on scopes made here.
    */
   public static final kotlinx.coroutines.CoroutineScope createComposeScope(kotlin.coroutines.CoroutineContext context) {
      return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context.get(Job.Key) == null ? context.plus(kotlinx.coroutines.JobKt.Job((Job) null)) : context);
   }

   /**
    * A scope whose context has no Job counts as active.
    */
   public static final boolean isJobActive(kotlinx.coroutines.CoroutineScope scope) {
      Job job = scope.getCoroutineContext().get(Job.Key);
      return job != null ? job.isActive() : true;
   }

   /**
    * Cancels the scope's Job with the given exception as cause. A scope without a Job goes to the
    * handler, with the scope appended to the message.
    */
   public static final void cancelScope(kotlinx.coroutines.CoroutineScope scope, CancellationException e) {
      Job job = scope.getCoroutineContext().get(Job.Key);
      if (job != null) {
         job.cancel(e);
      } else {
         IllegalStateHandler.throwIllegalStateWith(scope, "Scope cannot be cancelled because it does not have a job: ");
      }

   }

   /**
    * Moves the focused node's rectangle from view coordinates to rootView coordinates: each edge
    * is cut to an int, then the screen offset of view is added and that of rootView subtracted.
    * Example: view at (100, 200), rootView at (0, 50), focus left 10 and top 5 give left 110 and
    * top 155. Returns null when no focused node or rectangle is found.
    */
   public static final Rect computeFocusBounds(FocusOwnerRef focusOwner, View view, View rootView) {
      int[] viewPos = new int[2];
      view.getLocationOnScreen(viewPos);
      int[] rootViewPos = new int[2];
      rootView.getLocationOnScreen(rootViewPos);
      FocusNode focusedNode = ValueEquality.findActiveFocusNode(((androidx.compose.ui.focus.FocusOwnerImpl) focusOwner).rootFocusNode);
      FloatRect focusBounds;
      if (focusedNode != null) {
         focusBounds = ValueEquality.focusRect(focusedNode);
      } else {
         focusBounds = null;
      }

      if (focusBounds == null) {
         return null;
      } else {
         return new Rect((int)focusBounds.left + viewPos[0] - rootViewPos[0], (int)focusBounds.top + viewPos[1] - rootViewPos[1], (int)focusBounds.right + viewPos[0] - rootViewPos[0], (int)focusBounds.bottom + viewPos[1] - rootViewPos[1]);
      }
   }

   // Returns whether any ancestor of the other view is the parent of the first view.
   public static final boolean haveCommonParent(View view, View other) {
      // The walk starts at other's own parent, so two siblings give true. If view has no parent,
      // no non-null ancestor can equal it, and the walk ends at the root with false.
      ViewParent parent = other.getParent();

      do {
         if (parent == null) {
            return false;
         }

         if (parent == view.getParent()) {
            return true;
         }

         parent = parent.getParent();
      } while(true);
   }

   /**
    * first goes into the high 32 bits and second into the low 32. Masking second stops a negative
    * value from sign-extending over first. Example: packInts(1, -1) = 0x00000001FFFFFFFF.
    */
   public static final long packInts(int first, int second) {
      return second & 4294967295L | (long)first << 32;
   }

   /**
    * All four edges are inclusive; a NaN coordinate fails the comparisons and gives false.
    */
   public static final boolean containsPoint(FloatRect rect, float x, float y) {
      if (x <= rect.right && rect.left <= x) {
         return y <= rect.bottom && rect.top <= y;
      } else {
         return false;
      }
   }

   /**
    * A value whose low 32 bits are non-zero sorts before one whose low bits are zero. When both
    * agree, the high 32 bits are read as floats and compared by the sign of their difference, so
    * 1.5 against 2.0 gives -1. A NaN difference gives 0.
    */
   public static final int compareFloatPairs(long value, long other) {
      if (((int)(value & 4294967295L) != 0) != ((int)(other & 4294967295L) != 0)) {
         return (int)(value & 4294967295L) != 0 ? -1 : 1;
      } else {
         float first = Float.intBitsToFloat((int)(value >> 32));
         float second = Float.intBitsToFloat((int)(other >> 32));
         return (int)Math.signum(first - second);
      }
   }

   /**
    * Copies element by element into the fresh instance from source.createEmpty(). The loop runs
    * over the clone's size, so source must hold at least that many elements.
    */
   public static final LinkedState cloneAndCopyValues(LinkedState source) {
      LinkedState clone = source.createEmpty();
      int i = 0;

      for(int size = clone.size(); i < size; ++i) {
         clone.set(i, source.get(i));
      }

      return clone;
   }

   /**
    * Runs block in a scope bound to completion and its context (kotlinx coroutineScope: the scope
    * is both receiver and completion, and block starts undispatched). Whatever that call returns
    * is passed back.
    */
   public static final Object runInCoroutineScope(ComposableFunction2 block, kotlin.coroutines.Continuation completion) {
      return kotlinx.coroutines.CoroutineScopeKt.coroutineScope(block, completion);
   }

   /**
    * Builds, or returns from the cache, the SavedStateHandle for the ViewModel key in extras. The
    * registry owner, the store owner and the ViewModel key are required; the default-args Bundle
    * may be missing. The registry must already hold a SavedStateHandlesProvider, which
    * attachSavedStateHandlesProvider installs.
    */
   public static final SavedStateHandle createSavedStateHandleFromExtras(SavedStateExtras extras) {
      LinkedHashMap map = (LinkedHashMap)extras.map;
      SavedStateRegistryOwner savedStateRegistryOwner = (SavedStateRegistryOwner)map.get(savedStateRegistryOwnerKey);
      if (savedStateRegistryOwner == null) {
         IllegalStateHandler.throwRequirementFailed("CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`");
         return null;
      } else {
         ViewModelStoreOwner vmStoreOwner = (ViewModelStoreOwner)map.get(viewModelStoreOwnerKey);
         if (vmStoreOwner == null) {
            IllegalStateHandler.throwRequirementFailed("CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`");
            return null;
         } else {
            Bundle defaultArgs = (Bundle)map.get(defaultArgsKey);
            String key = (String)map.get(CoroutineKeys.VIEW_MODEL_KEY);
            if (key == null) {
               IllegalStateHandler.throwRequirementFailed("CreationExtras must have a value by `VIEW_MODEL_KEY`");
               return null;
            } else {
               SavedStateProviderBase registered = savedStateRegistryOwner.getSavedStateRegistry().getHandlesProvider();
               SavedStateHandlesProvider provider;
               if (registered instanceof SavedStateHandlesProvider) {
                  provider = (SavedStateHandlesProvider)registered;
               } else {
                  provider = null;
               }

               if (provider == null) {
                  IllegalStateHandler.throwIllegalState("enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call");
                  return null;
               } else {
                  // Handles are cached per key in the store owner's SavedStateHandlesVM. A second
                  // call with the same key gets the first handle back, and any new default
                  // arguments are ignored.
                  LinkedHashMap handles = getSavedStateHandleVM(vmStoreOwner).handles;
                  SavedStateHandle handle = (SavedStateHandle)handles.get(key);
                  if (handle == null) {
                     Class[] acceptableClasses = SavedStateHandle.ACCEPTABLE_CLASSES;
                     // performRestore runs before restoredState is read. The bundle for this key
                     // is then removed, so its saved values go to this one handle only.
                     provider.performRestore();
                     Bundle restoredState = provider.restoredState;
                     Bundle innerState = restoredState != null ? restoredState.getBundle(key) : null;
                     Bundle remainingState = provider.restoredState;
                     if (remainingState != null) {
                        remainingState.remove(key);
                     }

                     BaseBundle leftState = provider.restoredState;
                     // Once every key's entry has been taken out, the emptied bundle is dropped by
                     // setting restoredState to null.
                     if (leftState != null && leftState.isEmpty()) {
                        provider.restoredState = null;
                     }

                     // Both the restored bundle for this key and defaultArgs may be null when they
                     // reach the creator.
                     SavedStateHandle created = SavedStateHandleCreator.createHandle(innerState, defaultArgs);
                     handles.put(key, created);
                     return created;
                  }

                  return handle;
               }
            }
         }
      }
   }

   /**
    * Installs the provider at most once per registry. It must run while the lifecycle is
    * INITIALIZED or CREATED; any later state goes to the failed-requirement handler. The owner is
    * cast to ViewModelStoreOwner, so it must implement both interfaces.
    */
   public static final void attachSavedStateHandlesProvider(SavedStateRegistryOwner owner) {
      LifecycleState state = owner.getLifecycle().currentState;
      if (state != LifecycleState.INITIALIZED && state != LifecycleState.CREATED) {
         IllegalStateHandler.throwRequirementFailed("Failed requirement.");
      } else if (owner.getSavedStateRegistry().getHandlesProvider() == null) {
         SavedStateHandlesProvider provider = new SavedStateHandlesProvider(owner.getSavedStateRegistry(), (ViewModelStoreOwner)owner);
         owner.getSavedStateRegistry().registerSavedStateProvider("androidx.lifecycle.internal.SavedStateHandlesProvider", provider);
         owner.getLifecycle().addObserver(new ProviderObserverLambda(provider, 3));
      }
   }

   // Below API 29 the hidden Canvas barrier methods are reached through reflection.
   public static void setReorderBarrier(Canvas canvas, boolean reorderBarrier) {
      int sdk = Build.VERSION.SDK_INT;
      if (sdk >= 29) {
         CanvasCompatApi29.INSTANCE.enableZ(canvas, reorderBarrier);
         return;
      }
      // The lookup runs only on the first call below API 29; every later call reuses the cached
      // fields.
      if (!barrierMethodsResolved) {
         try {
            if (sdk == 28) {
               // On API 28 both methods are found by calling Class.getDeclaredMethod itself
               // through reflection, with Canvas.class as its receiver. Older versions call
               // getDeclaredMethod on Canvas directly.
               Method getDeclaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, new Class[0].getClass());
               insertReorderBarrierMethod = (Method)getDeclaredMethod.invoke(Canvas.class, "insertReorderBarrier", new Class[0]);
               insertInorderBarrierMethod = (Method)getDeclaredMethod.invoke(Canvas.class, "insertInorderBarrier", new Class[0]);
            } else {
               insertReorderBarrierMethod = Canvas.class.getDeclaredMethod("insertReorderBarrier", null);
               insertInorderBarrierMethod = Canvas.class.getDeclaredMethod("insertInorderBarrier", null);
            }

            // setAccessible is needed because the barrier methods are not public. A null field
            // means its lookup failed and is left as it is.
            AccessibleObject reorderMethod = insertReorderBarrierMethod;
            if (reorderMethod != null) {
               reorderMethod.setAccessible(true);
            }

            AccessibleObject inorderMethod = insertInorderBarrierMethod;
            if (inorderMethod != null) {
               inorderMethod.setAccessible(true);
            }
         } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
         }

         // Set even after a failed lookup, so a missing method is not searched for again; with its
         // field null, the matching call below does nothing.
         barrierMethodsResolved = true;
      }

      try {
         // true inserts a reorder barrier and false an in-order barrier; exactly one of the two is
         // invoked per call, and reflective invocation errors are ignored.
         if (reorderBarrier) {
            Method reorderMethod = insertReorderBarrierMethod;
            if (reorderMethod != null) {
               reorderMethod.invoke(canvas, null);
            }
         }

         if (!reorderBarrier) {
            Method inorderMethod = insertInorderBarrierMethod;
            if (inorderMethod != null) {
               inorderMethod.invoke(canvas, null);
            }
         }
      } catch (IllegalAccessException | InvocationTargetException e) {
      }

   }

   // Walks a line from (row, col) and returns the cells of a run of at least five equal non-empty cells.
   public static Set findFiveInLine(ArrayList board, int row, int col, int rowStep) {
      // Collects the cells from (row, col), one column to the right and rowStep rows per step,
      // until the walk leaves the board. rowStep 1 gives a down-right diagonal and -1 an up-right
      // one. Lines shorter than five cells skip the scan and return null.
      ArrayList cells = new ArrayList<>();

      for (; row >= 0 && row < 9 && col >= 0 && col < 9; row += rowStep, col++) {
         cells.add(Integer.valueOf(row * 9 + col));
      }

      if (cells.size() >= 5) {
         int size = cells.size();
         int inARow = 1;

         // inARow counts the run of equal non-empty cells ending at position ix; an empty cell or
         // a change of colour closes it. A closed run of five or more returns positions ix -
         // inARow to ix - 1. Example: positions 2 to 6 all colour 3 and position 7 colour 1 give
         // inARow 5 at ix 7, so positions 2 to 6 are returned.
         for (int ix = 1; ix < size; ix++) {
            int cell = ((Number)cells.get(ix)).intValue();
            int previousCell = ((Number)cells.get(ix - 1)).intValue();
            if (((Number)board.get(cell)).intValue() != -1
                    && ((Number)board.get(cell)).intValue() == ((Number)board.get(previousCell)).intValue()) {
               ++inARow;
            } else {
               if (inARow >= 5) {
                  return CollectionsKt.toSet(cells.subList(ix - inARow, ix));
               }

               inARow = 1;
            }
         }

         // A run still open at the end of the line is returned as its last inARow cells. Example:
         // in a 9-cell line whose last six cells match, positions 3 to 8 are returned.
         if (inARow >= 5) {
            if (inARow >= 0) {
               List fiveCells;
               if (inARow == 0) {
                  fiveCells = CollectionsKt.emptyList();
               } else {
                  int total = cells.size();
                  if (inARow >= total) {
                     fiveCells = CollectionsKt.toList(cells);
                  } else if (inARow == 1) {
                     fiveCells = CollectionsKt.listOf(CollectionsKt.last(cells));
                  } else {
                     ArrayList tail = new ArrayList<>(inARow);

                     for (int i = total - inARow; i < total; i++) {
                        tail.add(cells.get(i));
                     }

                     fiveCells = tail;
                  }
               }

               return CollectionsKt.toSet(fiveCells);
            }

            IllegalStateHandler.throwIllegalArgument(InlineHelpers.join("Requested element count ", inARow, " is less than zero."));
         }
      }

      // null means this line has no run of five.
      return null;
   }

   // Checks rows, then columns, then both diagonal directions for a run of five.
   public static Set findWinningLine(ArrayList board) {
      // Returns the first run found. Rows are scanned top to bottom, and within a row a run closed
      // by a different cell is returned before any later run in that row.
      int row = 0;
      Set horizontal;

      rows:
      while (true) {
         if (row >= 9) {
            horizontal = null;
            break;
         }

         int consecutive = 1;

         // consecutive counts equal non-empty neighbours ending at col. A run closed at col spans
         // columns col - consecutive to col - 1. Example: columns 2 to 6 equal and column 7
         // different give cells row * 9 + 2 through row * 9 + 6.
         for (int col = 1; col < 9; col++) {
            int rowStart = row * 9;
            int cell = rowStart + col;
            if (((Number)board.get(cell)).intValue() != -1
                    && ((Number)board.get(cell)).intValue() == ((Number)board.get(cell - 1)).intValue()) {
               ++consecutive;
            } else {
               if (consecutive >= 5) {
                  NumberProgression range = RangeUtils.until(col - consecutive, col);
                  ArrayList cells = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
                  Iterator iterator = range.iterator();
                  while (((ProgressionIterator)iterator).hasNextElement) {
                     cells.add(Integer.valueOf(((kotlin.collections.IntIterator)iterator).nextInt() + rowStart));
                  }

                  horizontal = CollectionsKt.toSet(cells);
                  break rows;
               }

               consecutive = 1;
            }
         }

         // A run still open at the end of the row covers columns 9 - consecutive through 8.
         if (consecutive < 5) {
            ++row;
            continue;
         }

         NumberProgression range = RangeUtils.until(9 - consecutive, 9);
         ArrayList cells = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
         Iterator iterator = range.iterator();
         while (((ProgressionIterator)iterator).hasNextElement) {
            cells.add(Integer.valueOf(row * 9 + ((kotlin.collections.IntIterator)iterator).nextInt()));
         }

         horizontal = CollectionsKt.toSet(cells);
         break;
      }

      if (horizontal != null) {
         return horizontal;
      }

      int column = 0;
      Set vertical;

      columns:
      while (true) {
         if (column >= 9) {
            vertical = null;
            break;
         }

         int consecutive = 1;

         // Same scan down each column, with cells addressed as r * 9 + column. A run in rows 4 to
         // 8 of column 2 yields cells 38, 47, 56, 65 and 74.
         for (int r = 1; r < 9; r++) {
            int cell = r * 9 + column;
            if (((Number)board.get(cell)).intValue() != -1
                    && ((Number)board.get(cell)).intValue() == ((Number)board.get((r - 1) * 9 + column)).intValue()) {
               ++consecutive;
            } else {
               if (consecutive >= 5) {
                  NumberProgression range = RangeUtils.until(r - consecutive, r);
                  ArrayList cells = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
                  Iterator iterator = range.iterator();
                  while (((ProgressionIterator)iterator).hasNextElement) {
                     cells.add(Integer.valueOf(((kotlin.collections.IntIterator)iterator).nextInt() * 9 + column));
                  }

                  vertical = CollectionsKt.toSet(cells);
                  break columns;
               }

               consecutive = 1;
            }
         }

         if (consecutive < 5) {
            ++column;
            continue;
         }

         NumberProgression range = RangeUtils.until(9 - consecutive, 9);
         ArrayList cells = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
         Iterator iterator = range.iterator();
         while (((ProgressionIterator)iterator).hasNextElement) {
            cells.add(Integer.valueOf(((kotlin.collections.IntIterator)iterator).nextInt() * 9 + column));
         }

         vertical = CollectionsKt.toSet(cells);
         break;
      }

      if (vertical != null) {
         return vertical;
      }

      // Down-right diagonals start from every cell of the top row, then from rows 1 to 8 of the
      // left column. Row 0 of the left column is already covered by startCol 0, so each diagonal
      // is checked once.
      int startCol = 0;
      Set diagonal;
      while (true) {
         if (startCol >= 9) {
            int startRow = 1;
            while (true) {
               if (startRow >= 9) {
                  diagonal = null;
                  break;
               }

               diagonal = findFiveInLine(board, startRow, 0, 1);
               if (diagonal != null) {
                  break;
               }

               ++startRow;
            }
            break;
         }

         diagonal = findFiveInLine(board, 0, startCol, 1);
         if (diagonal != null) {
            break;
         }

         ++startCol;
      }

      if (diagonal != null) {
         return diagonal;
      }

      // Up-right diagonals start from every cell of the bottom row, then from rows 7 down to 0 of
      // the left column. Row 8 of the left column is already covered by antiStartCol 0.
      int antiStartCol = 0;
      Set antiDiagonal;
      while (true) {
         if (antiStartCol >= 9) {
            int startRow = 7;
            while (true) {
               if (-1 >= startRow) {
                  antiDiagonal = null;
                  break;
               }

               antiDiagonal = findFiveInLine(board, startRow, 0, -1);
               if (antiDiagonal != null) {
                  break;
               }

               --startRow;
            }
            break;
         }

         antiDiagonal = findFiveInLine(board, 8, antiStartCol, -1);
         if (antiDiagonal != null) {
            break;
         }

         ++antiStartCol;
      }

      if (antiDiagonal != null) {
         return antiDiagonal;
      }

      // null when no row, column or diagonal holds five equal non-empty cells in a row.
      return null;
   }

   // Falls back to a list of default values when the text is blank or does not hold exactly the expected count.
   public static ArrayList parseIntList(String text, int expectedSize, int defaultValue) {
      // i is the counter for whichever default list gets built. Only one of the two loops ever
      // runs, so it starts from 0 either way.
      boolean blank = StringsKt.isBlank(text);
      int i = 0;
      if (blank) {
         ArrayList list = new ArrayList<>(expectedSize);

         for (; i < expectedSize; i++) {
            list.add(Integer.valueOf(defaultValue));
         }

         return list;
      }

      // Splits on commas, trims each part and keeps only parts that parse as an int; parts that
      // fail are dropped, not replaced. Example: "1, x, 3" with expectedSize 2 gives [1, 3], while
      // "1,2,3" with expectedSize 2 falls back to the defaults.
      Iterable parts = StringsKt.split(text, new char[]{','}, false, 0);
      ArrayList values = new ArrayList<>();

      for (String part : (Iterable<String>) parts) {
         Integer value = StringsKt.toIntOrNull(StringsKt.trim((CharSequence) part).toString());
         if (value != null) {
            values.add(value);
         }
      }

      if (values.size() == expectedSize) {
         return values;
      }

      ArrayList defaults = new ArrayList<>(expectedSize);

      for (; i < expectedSize; i++) {
         defaults.add(Integer.valueOf(defaultValue));
      }

      return defaults;
   }

   /**
    * Splits the long into its high and low 32-bit ints and passes both to PackedValues.pack.
    */
   public static final long packIntPair(long value) {
      return PackedValues.pack((int)(value >> 32), (int)(value & 4294967295L));
   }

   /**
    * Moves the low 32 bits into the high half and leaves the low half zero, the layout
    * colorFromArgb builds from an ARGB int; the input's high 32 bits are lost.
    */
   public static final long toColorRgbPacked(long value) {
      return value << 32;
   }

   public static final void ProvideTextStyle(long contentColor, TextStyleSpec mergedStyle, ComposableFunction2 content, UiComposer composer, int changed) {
      composer.startRestartGroup(-716124955);
      int dirty;
      // The caller's changed mask is widened into dirty. Each parameter has its own bit group, and
      // the composer's change check is consulted only for parameters whose bits the caller left at
      // zero.
      if ((changed & 6) == 0) {
         dirty = (composer.changed(contentColor) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composer.changed(mergedStyle) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= composer.changedInstance(content) ? 256 : 128;
      }

      // The body is skipped only when none of the three parameters changed and the composer allows
      // skipping.
      if ((dirty & 147) == 146 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         ProvidedLocal[] values = new ProvidedLocal[2];
         LocalKey textStyleKey = TextLocals.TEXT_STYLE;
         // The style handed to content is the text style already in scope merged with mergedStyle,
         // not mergedStyle alone; contentColor is provided next to it.
         TextStyleSpec style = ((TextStyleSpec) composer.consume(textStyleKey)).merge(mergedStyle);
         values[0] = ContentLocals.CONTENT_COLOR.provides(new PackedColor(contentColor));
         values[1] = textStyleKey.provides(style);
         ComposeHelpers.provideLocals(values, content, composer, dirty >> 3 & 112 | 8);
      }

      // When a restart scope exists, it gets a lambda holding the same arguments and the original
      // changed mask, so this function can be re-run by itself.
      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new TextStyleRestartLambda(contentColor, mergedStyle, content, changed, 0);
      }

   }

   // Places five random colors on an empty 9x9 board and picks the three upcoming colors.
   public static GameSession newGameBoard(kotlin.random.Random random) {
      ArrayList board = new ArrayList<>(81);

      for (int i = 0; i < 81; i++) {
         board.add(Integer.valueOf(-1));
      }

      for (int i = 0; i < 5; i++) {
         int color = random.nextInt(6);
         // Empty cells are collected again before each placement, so the five placements always
         // land on five different cells. Colours are drawn from 0 to 5 and may repeat.
         NumberProgression indices = new NumberRange(0, board.size() - 1, 1);
         ArrayList emptyCells = new ArrayList<>();
         Iterator iterator = indices.iterator();
         while (((ProgressionIterator)iterator).hasNextElement) {
            Object index = ((kotlin.collections.IntIterator)iterator).next();
            if (((Number)board.get(((Number)index).intValue())).intValue() == -1) {
               emptyCells.add(index);
            }
         }

         if (!emptyCells.isEmpty()) {
            board.set(((Number)emptyCells.get(random.nextInt(emptyCells.size()))).intValue(), color);
         }
      }

      ArrayList nextColors = new ArrayList<>(3);

      // The three upcoming colours are drawn independently from 0 to 5; the session is created
      // from them, the board and 0.
      for (int i = 0; i < 3; i++) {
         nextColors.add(Integer.valueOf(random.nextInt(6)));
      }

      return new GameSession(board, 0, nextColors);
   }

   /**
    * Maps the codes -1 to 3 to their names; any other value gives "Invalid".
    */
   public static String describeCapitalization(int capitalization) {
      String description;
      if (capitalization == -1) {
         description = "Unspecified";
      } else if (capitalization == 0) {
         description = "None";
      } else if (capitalization == 1) {
         description = "Characters";
      } else if (capitalization == 2) {
         description = "Words";
      } else {
         description = capitalization == 3 ? "Sentences" : "Invalid";
      }

      return description;
   }

   /**
    * Both colours are converted to Oklab, whose L, a and b sit in the red, green and blue slots.
    * Each component, alpha included, is interpolated linearly, and the result goes to stop's
    * colour space. fraction is clamped to [0, 1], so 0 yields start and 1 yields stop, each after
    * the round trip through Oklab. createColorUnchecked packs the result because Oklab's a and b
    * can be negative.
    */
   public static final long lerpColor(long start, long stop, float fraction) {
      OklabSpace oklab = ColorSpaceRegistry.oklab;
      long startOklab = PackedColor.convert(start, oklab);
      long stopOklab = PackedColor.convert(stop, oklab);
      float startAlpha = PackedColor.alpha(startOklab);
      float startL = PackedColor.red(startOklab);
      float startA = PackedColor.green(startOklab);
      float startB = PackedColor.blue(startOklab);
      float stopAlpha = PackedColor.alpha(stopOklab);
      float stopL = PackedColor.red(stopOklab);
      float stopA = PackedColor.green(stopOklab);
      float stopB = PackedColor.blue(stopOklab);
      if (fraction < 0.0F) {
         fraction = 0.0F;
      }
      if (fraction > 1.0F) {
         fraction = 1.0F;
      }
      return PackedColor.convert(createColorUnchecked(ComposeHelpers.lerp(startL, stopL, fraction), ComposeHelpers.lerp(startA, stopA, fraction),
              ComposeHelpers.lerp(startB, stopB, fraction), ComposeHelpers.lerp(startAlpha, stopAlpha, fraction), oklab), PackedColor.getColorSpace(stop));
   }

   /**
    * Runs optionsBuilder on a fresh builder, then copies its pop-up target into params. A route,
    * when set, wins over the numeric id and resets the id to -1; otherwise the id is kept and the
    * route cleared. The inclusive flag is copied in both cases.
    */
   public static final NavigationOptions buildNavOptions(Function1 optionsBuilder) {
      NavigationOptionsBuilder builder = new NavigationOptionsBuilder();
      optionsBuilder.invoke(builder);
      String popUpToRoute = builder.popUpToRoute;
      NavigationOptionsParams params = builder.params;
      if (popUpToRoute != null) {
         boolean inclusive = builder.inclusive;
         params.popUpToRoute = popUpToRoute;
         params.popUpToId = -1;
         params.inclusive = inclusive;
      } else {
         int popUpToId = builder.popUpToId;
         boolean inclusive = builder.inclusive;
         params.popUpToId = popUpToId;
         params.popUpToRoute = null;
         params.inclusive = inclusive;
      }
      String route = params.popUpToRoute;
      if (route != null) {
         boolean inclusive = params.inclusive;
         int enterAnim = params.enterAnim;
         int exitAnim = params.exitAnim;
         // Route destinations are identified by the hash of their route URI.
         int hashCode = "android-app://androidx.navigation/".concat(route).hashCode();
         // The route's hash goes in the slot the id branch fills with popUpToId, and the route
         // string is attached to the options afterwards.
         NavigationOptions options = new NavigationOptions(false, false, hashCode, false, inclusive, enterAnim, exitAnim);
         options.popUpToRoute = route;
         return options;
      }
      int popUpToId = params.popUpToId;
      boolean inclusive = params.inclusive;
      int enterAnim = params.enterAnim;
      int exitAnim = params.exitAnim;
      return new NavigationOptions(false, false, popUpToId, false, inclusive, enterAnim, exitAnim);
   }

   // Closes groups until the writer's current parent contains the given index.
   public static final void closeGroupsUntil(SlotEditor writer, NodeApplier applier, int index) {
      // Each pass skips to the end of the current parent group, moves the applier up once if that
      // group is a node, then ends the group. This keeps the applier's node depth in step with the
      // writer's open groups.
      while (true) {
         int parent = writer.parent;
         // Stops when index lies strictly inside the current parent group, past the parent and
         // before currentGroupEnd, or when both index and parent are 0.
         if (index > parent && index < writer.currentGroupEnd || parent == 0 && index == 0) {
            return;
         }
         writer.skipToGroupEnd();
         int newParent = writer.parent;
         if (GroupInfo.isNode(writer.groups, writer.groupIndexToAddress(newParent))) {
            applier.up();
         }
         writer.endGroup();
      }
   }

   /**
    * Returns a SharedCompositionContext that is created once and then kept in this group's slot,
    * so later recompositions reuse the same instance. Its local scope receives the current local
    * map on every call.
    */
   public static final SharedCompositionContext rememberCompositionContext(UiComposer composer) {
      composer.startGroup(206, GroupKeys.REFERENCE);
      if (composer.inserting) {
         SlotEditor writer = composer.writer;
         int parent = writer.parent;
         int address = writer.groupIndexToAddress(parent);
         int[] groups = writer.groups;
         // Each group takes 5 ints in groups and the flags are the second of them, hence address *
         // 5 + 1.
         int flagsIndex = address * 5 + 1;
         int flags = groups[flagsIndex];
         // Sets the mark bit on the parent group.
         if ((flags & 0x8000000) == 0) {
            groups[flagsIndex] = flags | 0x8000000;
            // The mark is passed up the tree only when this group did not already report
            // containing a mark.
            if (!GroupInfo.containsMark(groups, address)) {
               writer.updateContainsMark(writer.parentOf(writer.groups, parent));
            }
         }
      }
      // A slot that holds anything other than a ContextReferenceHolder leads to a new holder being
      // stored in its place.
      Object slot = composer.nextSlot();
      ContextReferenceHolder holder;
      if (slot instanceof ContextReferenceHolder) {
         holder = (ContextReferenceHolder) slot;
      } else {
         holder = null;
      }
      if (holder == null) {
         // The new context keeps the composer's compound key hash, its force-recompose and
         // source-marker settings and the composition's observer holder as they are at creation.
         holder = new ContextReferenceHolder(new SharedCompositionContext(composer, composer.compositeKeyHash, composer.forceRecomposeScopes, composer.sourceMarkersEnabled, composer.composition.observerHolder));
         composer.updateValue(holder);
      }
      SharedCompositionContext context = holder.context;
      LocalsMap locals = composer.currentLocals();
      // Refreshed on every call, so the shared context sees the locals in scope now, not only
      // those from the first composition.
      context.localScope.setValue(locals);
      composer.end(false);
      return context;
   }

   /**
    * For sRGB the components are clamped to [0, 1] and rounded to 8 bits in an ARGB int held in
    * the high 32 bits. Example: red 1, green 0.5, blue 0, alpha 1 give 0xFFFF8000 shifted left by
    * 32. Other spaces need a 3-component model and an id other than -1. Their components are
    * clamped to the space's own limits and stored as half floats.
    */
   public static final long createColor(float red, float green, float blue, float alpha, ColorSpaceBase colorSpace) {
      boolean srgb = colorSpace.isSrgb();
      float clamped = 0.0F;
      if (srgb) {
         if (alpha < 0.0F) {
            alpha = 0.0F;
         }
         // Adding 0.5 before the int cast rounds to the nearest step, so alpha 0.5 maps to 128 and
         // alpha 1 to 255.
         int alphaPart = (int) ((alpha > 1.0F ? 1.0F : alpha) * 255.0F + 0.5F) << 24;
         if (red < 0.0F) {
            red = 0.0F;
         }
         int withRed = alphaPart | (int) ((red > 1.0F ? 1.0F : red) * 255.0F + 0.5F) << 16;
         if (green < 0.0F) {
            green = 0.0F;
         }
         int withGreen = withRed | (int) ((green > 1.0F ? 1.0F : green) * 255.0F + 0.5F) << 8;
         if (!(blue < 0.0F)) {
            clamped = blue;
         }
         long packed = (long) (withGreen | (int) ((!(clamped > 1.0F) ? clamped : 1.0F) * 255.0F + 0.5F)) << 32;
         return packed;
      }
      // The model's high 32 bits are compared with 3, in line with the message below about 3
      // components.
      if ((int) (colorSpace.model >> 32) == 3) {
         int id = colorSpace.id;
         if (id != -1) {
            // Each component is stored as a half float, followed by a 10-bit alpha and the color space id.
            int blueExponentOut = 0;
            float redClamped = colorSpace.getMinValue(0);
            float redMax = colorSpace.getMaxValue(0);
            if (!(red < redClamped)) {
               redClamped = red;
            }
            // Float to half float: the exponent is rebiased from 127 to 15 by subtracting 112, and
            // the top 10 mantissa bits are kept. Example: 1.0f has exponent 127 and mantissa 0, so
            // it becomes 15 << 10 = 0x3C00; 0.5f becomes 14 << 10 = 0x3800.
            int redBits = Float.floatToRawIntBits(!(redClamped > redMax) ? redClamped : redMax);
            int redSign = redBits >>> 31;
            int redExponent = redBits >>> 23 & 0xff;
            int redMantissa = redBits & 0x7fffff;
            int redHalfMantissa;
            int redHalf;
            // Exponent 255 marks infinity or NaN. A NaN keeps a non-zero mantissa (512), so it is
            // still NaN as a half float, and infinity keeps mantissa 0.
            if (redExponent == 255) {
               redHalfMantissa = redMantissa != 0 ? 512 : 0;
               redExponent = 31;
               redHalf = redHalfMantissa | (redSign << 15 | redExponent << 10);
            } else {
               redExponent -= 112;
               if (redExponent >= 31) {
                  redHalfMantissa = 0;
                  redExponent = 49;
                  redHalf = redHalfMantissa | (redSign << 15 | redExponent << 10);
               } else if (redExponent <= 0) {
                  if (redExponent >= -10) {
                     int shifted = (redMantissa | 0x800000) >> 1 - redExponent;
                     redHalfMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
                     redExponent = 0;
                  } else {
                     redHalfMantissa = 0;
                     redExponent = 0;
                  }
                  redHalf = redHalfMantissa | (redSign << 15 | redExponent << 10);
               } else {
                  redHalfMantissa = redMantissa >> 13;
                  // Bit 12 is the highest mantissa bit that is dropped. When it is set the half
                  // value is rounded up by one, and a carry out of the mantissa moves into the
                  // exponent.
                  if ((redBits & 0x1000) != 0) {
                     redHalf = (redExponent << 10 | redHalfMantissa) + 1 | redSign << 15;
                  } else {
                     redHalf = redHalfMantissa | (redSign << 15 | redExponent << 10);
                  }
               }
            }
            short redShort = (short) redHalf;
            // Green and blue repeat the same clamping and conversion, using the space's limits for
            // components 1 and 2.
            float greenClamped = colorSpace.getMinValue(1);
            float greenMax = colorSpace.getMaxValue(1);
            if (!(green < greenClamped)) {
               greenClamped = green;
            }
            int greenBits = Float.floatToRawIntBits(!(greenClamped > greenMax) ? greenClamped : greenMax);
            int greenSign = greenBits >>> 31;
            int greenExponent = greenBits >>> 23 & 0xff;
            int greenMantissa = greenBits & 0x7fffff;
            int greenHalfMantissa;
            int greenHalf;
            if (greenExponent == 255) {
               greenHalfMantissa = greenMantissa != 0 ? 512 : 0;
               greenExponent = 31;
               greenHalf = greenHalfMantissa | (greenSign << 15 | greenExponent << 10);
            } else {
               greenExponent -= 112;
               if (greenExponent >= 31) {
                  greenHalfMantissa = 0;
                  greenExponent = 49;
                  greenHalf = greenHalfMantissa | (greenSign << 15 | greenExponent << 10);
               } else if (greenExponent <= 0) {
                  if (greenExponent >= -10) {
                     int shifted = (greenMantissa | 0x800000) >> 1 - greenExponent;
                     greenHalfMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
                     greenExponent = 0;
                  } else {
                     greenHalfMantissa = 0;
                     greenExponent = 0;
                  }
                  greenHalf = greenHalfMantissa | (greenSign << 15 | greenExponent << 10);
               } else {
                  greenHalfMantissa = greenMantissa >> 13;
                  if ((greenBits & 0x1000) != 0) {
                     greenHalf = (greenExponent << 10 | greenHalfMantissa) + 1 | greenSign << 15;
                  } else {
                     greenHalf = greenHalfMantissa | (greenSign << 15 | greenExponent << 10);
                  }
               }
            }
            short greenShort = (short) greenHalf;
            float blueClamped = colorSpace.getMinValue(2);
            float blueMax = colorSpace.getMaxValue(2);
            if (!(blue < blueClamped)) {
               blueClamped = blue;
            }
            int blueBits = Float.floatToRawIntBits(!(blueClamped > blueMax) ? blueClamped : blueMax);
            int blueSign = blueBits >>> 31;
            int blueExponent = blueBits >>> 23 & 0xff;
            int blueMantissa = 0x7fffff & blueBits;
            int blueHalfMantissa;
            int blueHalf;
            if (blueExponent == 255) {
               if (blueMantissa != 0) {
                  blueExponentOut = 512;
               }
               blueHalfMantissa = blueExponentOut;
               blueExponentOut = 31;
               blueHalf = blueHalfMantissa | (blueSign << 15 | blueExponentOut << 10);
            } else {
               blueExponent -= 112;
               if (blueExponent >= 31) {
                  blueHalfMantissa = 0;
                  blueExponentOut = 49;
                  blueHalf = blueHalfMantissa | (blueSign << 15 | blueExponentOut << 10);
               } else if (blueExponent <= 0) {
                  if (blueExponent >= -10) {
                     int shifted = (blueMantissa | 0x800000) >> 1 - blueExponent;
                     blueHalfMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
                  } else {
                     blueHalfMantissa = 0;
                  }
                  blueHalf = blueHalfMantissa | (blueSign << 15 | blueExponentOut << 10);
               } else {
                  blueHalfMantissa = blueMantissa >> 13;
                  if ((blueBits & 0x1000) != 0) {
                     blueHalf = (blueExponent << 10 | blueHalfMantissa) + 1 | blueSign << 15;
                  } else {
                     blueExponentOut = blueExponent;
                     blueHalf = blueHalfMantissa | (blueSign << 15 | blueExponentOut << 10);
                  }
               }
            }
            short blueShort = (short) blueHalf;
            if (!(alpha < 0.0F)) {
               clamped = alpha;
            }
            // Red half sits in bits 48 to 63, green in 32 to 47, blue in 16 to 31, alpha scaled to
            // 0..1023 in bits 6 to 15 and the colour space id in bits 0 to 5. Example: alpha 1
            // gives 1023 and alpha 0.5 gives 512.
            long packed = id & 0x3fL | ((redShort & 0xffffL) << 48 | (greenShort & 0xffffL) << 32 | (0xffffL & blueShort) << 16
                    | ((int) ((!(clamped > 1.0F) ? clamped : 1.0F) * 1023.0F + 0.5F) & 0x3ffL) << 6);
            return packed;
         }
         IllegalStateHandler.throwRequirementFailed("Unknown color space, please use a color space in ColorSpaces");
         return 0L;
      }
      IllegalStateHandler.throwRequirementFailed("Color only works with ColorSpaces with 3 components");
      return 0L;
   }

   /**
    * Puts the ARGB int in the high 32 bits and leaves the low 32 bits zero, the layout of
    * createColor's sRGB branch. Sign extension is shifted out: 0xFF00FF00 becomes
    * 0xFF00FF0000000000.
    */
   public static final long colorFromArgb(int argb) {
      return (long) argb << 32;
   }

   /**
    * Each channel is masked to 8 bits and alpha is fixed at 0xFF, so (255, 128, 0) builds
    * 0xFFFF8000. A value above 255 keeps only its low 8 bits, so 256 acts as 0.
    */
   public static long colorFromRgb(int red, int green, int blue) {
      return colorFromArgb((red & 0xff) << 16 | 0xff000000 | (green & 0xff) << 8 | blue & 0xff);
   }

   // Snaps values within a small tolerance of [0, 1] to the bound; values further out become NaN.
   public static final int writeClampedUnit(float value, float[] out, int index) {
      float bound = 0.0F;
      if (value < 0.0F) {
         // The tolerance is about 8.3e-7 on each side. -5e-7 becomes 0 and 1.0000005 becomes 1,
         // while -0.01 and 1.1 become NaN. A NaN input passes neither test and is written as is.
         // Returns 1 when a number was written and 0 for NaN.
         if (!(value >= -8.34465e-07F)) {
            value = Float.NaN;
         } else {
            value = bound;
         }
      } else {
         bound = 1.0F;
         if (value > 1.0F) {
            if (!(value <= 1.0000008F)) {
               value = Float.NaN;
            } else {
               value = bound;
            }
         }
      }
      out[index] = value;
      return !Float.isNaN(value) ? 1 : 0;
   }

   /**
    * Remembers a RememberedHolder and a HolderAction bound to it across recompositions. Both go to
    * HostLayouts.host together with a content lambda built from state and the holder,
    * state.currentValue() and content.
    */
   public static final void StateDrivenContent(HostState state, kotlin.jvm.functions.Function3 content, UiComposer composer, int changed) {
      composer.startRestartGroup(-1985516685);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changedInstance(state) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.changedInstance(content) ? 32 : 16;
      }
      // Skipped only when neither state nor content changed and the composer allows skipping.
      if ((dirty & 0x13) == 18 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // The two rememberedValue reads must keep this order, because remembered slots are
         // matched by their position within the group.
         Object remembered = composer.rememberedValue();
         Object empty = ComposerSentinels.empty;
         if (remembered == empty) {
            remembered = new RememberedHolder();
            composer.updateRememberedValue(remembered);
         }
         RememberedHolder holder = (RememberedHolder) remembered;
         Object action = composer.rememberedValue();
         if (action == empty) {
            action = new HolderAction(holder, 6);
            composer.updateRememberedValue(action);
         }
         HostLayouts.host(holder, (Function0) action, new HostContentLambda(6, state, holder), null, state.currentValue(), content, composer, dirty << 12 & 0x70000 | 0x36);
      }
      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart lambda captures state, content and the original changed mask, so this body
         // can be re-run alone.
         scope.updateBlock = new HostRestartLambda(state, changed, 5, content);
      }
   }

   public static final void PainterImage(ImagePainter painter, UiModifier modifier, ScaleMode scale, float alpha, UiComposer composer, int changed) {
      composer.startRestartGroup(1142754848);
      if ((((composer.changedInstance(painter) ? 4 : 2) | changed | 0x1b0c00) & 0x92493) == 599186 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         scale = CoroutineKeys.DEFAULT_CONTENT_SCALE;
         composer.startReplaceGroup(1040398089);
         composer.end(false);
         UiModifier painted = androidx.compose.ui.draw.PainterModifierKt.paint(ValueEquality.clipToBounds(modifier.then(EmptyModifier.INSTANCE)), painter, 1.0F);
         LayoutPolicy policy = LayoutPolicy.EMPTY;
         int keyHash = composer.compositeKeyHash;
         UiModifier materialized = ModifierUtils.materialize(composer, painted);
         LocalsMap locals = composer.currentLocals();
         NodeConstructor factory = NodeUpdaters.constructor;
         // Emits one layout node: it is created when the composer is inserting and reused
         // otherwise. Its measure policy, local map and modifier are then set.
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }
         NodeUpdater.set(composer, NodeUpdaters.setMeasurePolicy, policy);
         NodeUpdater.set(composer, NodeUpdaters.setLocals, locals);
         NodeUpdater.set(composer, NodeUpdaters.setModifier, materialized);
         NodeSetter setKeyHash = NodeUpdaters.setCompositeKeyHash;
         // The composite key hash is written only when inserting or when the remembered value
         // differs from the current hash.
         if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
            Helpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
         }
         composer.end(true);
         alpha = 1.0F;
      }
      // The restart lambda captures the arguments as they stand at this point together with the
      // original changed mask.
      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new ImageRestartLambda(painter, modifier, scale, alpha, changed);
      }
   }

   /**
    * Same packing as createColor, with fewer checks. In sRGB none of the four components is
    * clamped, so callers must pass values in [0, 1]; otherwise a rounded 8-bit field spills into
    * its neighbours. Elsewhere red, green and blue become half floats as they are, only alpha is
    * clamped, and the space id is used without the -1 check.
    */
   public static final long createColorUnchecked(float red, float green, float blue, float alpha, ColorSpaceBase colorSpace) {
      if (colorSpace.isSrgb()) {
         return (long) ((int) (alpha * 255.0F + 0.5F) << 24 | (int) (red * 255.0F + 0.5F) << 16
                 | (int) (green * 255.0F + 0.5F) << 8 | (int) (255.0F * blue + 0.5F)) << 32;
      }
      // Same float-to-half conversion as in createColor, without clamping first.
      int redBits = Float.floatToRawIntBits(red);
      int redSign = redBits >>> 31;
      int redExponent = redBits >>> 23 & 0xff;
      int redMantissa = redBits & 0x7fffff;
      int blueHalfExponent = 49;
      int nanMantissa = 512;
      int blueHalfMantissa = 0;
      int redHalfMantissa;
      int redHalf;
      if (redExponent == 255) {
         redHalfMantissa = redMantissa != 0 ? 512 : 0;
         redExponent = 31;
         redHalf = redHalfMantissa | (redSign << 15 | redExponent << 10);
      } else {
         redExponent -= 112;
         if (redExponent >= 31) {
            redExponent = 49;
            redHalfMantissa = 0;
            redHalf = redHalfMantissa | (redSign << 15 | redExponent << 10);
         } else if (redExponent <= 0) {
            if (redExponent >= -10) {
               int shifted = (redMantissa | 0x800000) >> 1 - redExponent;
               redHalfMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
               redExponent = 0;
            } else {
               redHalfMantissa = 0;
               redExponent = 0;
            }
            redHalf = redHalfMantissa | (redSign << 15 | redExponent << 10);
         } else {
            redHalfMantissa = redMantissa >> 13;
            if ((redBits & 0x1000) != 0) {
               redHalf = (redExponent << 10 | redHalfMantissa) + 1 | redSign << 15;
            } else {
               redHalf = redHalfMantissa | (redSign << 15 | redExponent << 10);
            }
         }
      }
      short redShort = (short) redHalf;
      int greenBits = Float.floatToRawIntBits(green);
      int greenSign = greenBits >>> 31;
      int greenExponent = greenBits >>> 23 & 0xff;
      int greenMantissa = greenBits & 0x7fffff;
      int greenHalfMantissa;
      int greenHalf;
      if (greenExponent == 255) {
         greenHalfMantissa = greenMantissa != 0 ? 512 : 0;
         greenExponent = 31;
         greenHalf = greenHalfMantissa | (greenSign << 15 | greenExponent << 10);
      } else {
         greenExponent -= 112;
         if (greenExponent >= 31) {
            greenExponent = 49;
            greenHalfMantissa = 0;
            greenHalf = greenHalfMantissa | (greenSign << 15 | greenExponent << 10);
         } else if (greenExponent <= 0) {
            if (greenExponent >= -10) {
               int shifted = (greenMantissa | 0x800000) >> 1 - greenExponent;
               greenHalfMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
               greenExponent = 0;
            } else {
               greenHalfMantissa = 0;
               greenExponent = 0;
            }
            greenHalf = greenHalfMantissa | (greenSign << 15 | greenExponent << 10);
         } else {
            greenHalfMantissa = greenMantissa >> 13;
            if ((greenBits & 0x1000) != 0) {
               greenHalf = (greenExponent << 10 | greenHalfMantissa) + 1 | greenSign << 15;
            } else {
               greenHalf = greenHalfMantissa | (greenSign << 15 | greenExponent << 10);
            }
         }
      }
      short greenShort = (short) greenHalf;
      int blueBits = Float.floatToRawIntBits(blue);
      int blueSign = blueBits >>> 31;
      int blueExponent = blueBits >>> 23 & 0xff;
      int blueMantissa = 0x7fffff & blueBits;
      int blueHalf;
      if (blueExponent == 255) {
         blueHalfMantissa = blueMantissa == 0 ? 0 : nanMantissa;
         blueHalfExponent = 31;
         blueHalf = blueSign << 15 | blueHalfExponent << 10 | blueHalfMantissa;
      } else {
         blueExponent -= 112;
         if (blueExponent < 31) {
            if (blueExponent <= 0) {
               if (blueExponent >= -10) {
                  int shifted = (blueMantissa | 0x800000) >> 1 - blueExponent;
                  blueHalfExponent = 0;
                  blueHalfMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
               } else {
                  blueHalfExponent = 0;
               }
               blueHalf = blueSign << 15 | blueHalfExponent << 10 | blueHalfMantissa;
            } else {
               blueHalfMantissa = blueMantissa >> 13;
               if ((blueBits & 0x1000) != 0) {
                  blueHalf = (blueExponent << 10 | blueHalfMantissa) + 1 | blueSign << 15;
               } else {
                  blueHalfExponent = blueExponent;
                  blueHalf = blueSign << 15 | blueHalfExponent << 10 | blueHalfMantissa;
               }
            }
         } else {
            blueHalf = blueSign << 15 | blueHalfExponent << 10 | blueHalfMantissa;
         }
      }
      // Same bit layout as createColor's non-sRGB branch; alpha is clamped to [0, 1] with min and
      // max before it is scaled to 10 bits.
      long packed = ((short) blueHalf & 0xffffL) << 16 | ((redShort & 0xffffL) << 48 | (greenShort & 0xffffL) << 32)
              | ((int) (Math.max(0.0F, Math.min(alpha, 1.0F)) * 1023.0F + 0.5F) & 0x3ffL) << 6 | colorSpace.id & 0x3fL;
      return packed;
   }

   /**
    * Returns the platform View held by the node's layout node. When there is no holder or it has
    * no view, the handler is told the view could not be fetched.
    */
   public static final View requireInteropView(ComposeNode node) {
      InteropViewHolder holder = FlowFirst.requireLayoutNode(node.delegate).interopViewHolder;
      View interopView;
      if (holder != null) {
         interopView = holder.getInteropView();
      } else {
         interopView = null;
      }
      if (interopView != null) {
         return interopView;
      }
      IllegalStateHandler.throwIllegalState("Could not fetch interop view");
      return null;
   }

   public abstract InputFilter[] getFilters(InputFilter[] filters);

   public abstract void setAllCaps(boolean allCaps);

   public abstract void setEnabled(boolean enabled);
}
