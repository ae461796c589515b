// Stands for kotlin.Unit (kotlin-stdlib; final, so its single value is an own singleton).
package Y6;

public final class w_2 {
    public static final w_2 a = new w_2();

    private w_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
