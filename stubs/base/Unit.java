// Stands for kotlin.Unit (kotlin-stdlib; final, so its single value is an own singleton), under an invented package name.
package base;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
