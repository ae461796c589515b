// Compile stand-in for draglistview's internal drag state that only the mode-1 branch of ads/SeparatorItemDecoration.java reads (no app code builds that mode); it holds just the member used there.
package S6;

public class i_2 {
    public long k;
}
