/*
 * Fixed, ascending table of 20 attribute ids. The indices of a TypedArray obtained with this table
 * follow the table's order.
 */
package shimmer;

public abstract class StyleableAttrs {
  public static final int[] styleableAttrs = new int[] {
          2130969684, 2130969685, 2130969686, 2130969687, 2130969688, 2130969689, 2130969690,
          2130969691, 2130969692, 2130969693, 2130969694, 2130969695, 2130969696, 2130969697,
          2130969698, 2130969699, 2130969700, 2130969701, 2130969702, 2130969703};
}
