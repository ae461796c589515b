// Stand-in for Play Billing: the fields of a billing result (BillingResult) under the name the recovered listeners use.
package c3;

public class h_2 {
    /** The response code. */
    public final int a;
    /** The debug message. */
    public final String b;

    protected h_2(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }
}
