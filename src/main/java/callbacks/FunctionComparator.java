package callbacks;

import functions.TwoArgFunction;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

// Compares two objects by the int result of a two-argument function
public final class FunctionComparator implements Comparator {
    /**
     * Checked for null at each compare rather than at construction, so a null function fails only
     * when sorting starts.
     */
    public final TwoArgFunction function;
    /**
     * kind never changes the result, because every branch calls the same function the same way.
     */
    public final int kind;

    public FunctionComparator(TwoArgFunction function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                TwoArgFunction function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // intValue truncates wider results. A Long of 4294967296 becomes 0 and reads as
                // equal, and a Double of 0.5 also becomes 0, so the function must return a value
                // whose sign survives the int conversion.
                return ((Number) function.invoke(obj, obj2)).intValue();
            case 1:
                TwoArgFunction function2 = this.function;
                Intrinsics.checkNotNullParameter(function2, "$tmp0");
                return ((Number) function2.invoke(obj, obj2)).intValue();
            case 2:
                TwoArgFunction function3 = this.function;
                Intrinsics.checkNotNullParameter(function3, "$tmp0");
                return ((Number) function3.invoke(obj, obj2)).intValue();
            case 3:
                TwoArgFunction function4 = this.function;
                Intrinsics.checkNotNullParameter(function4, "$tmp0");
                return ((Number) function4.invoke(obj, obj2)).intValue();
            case 4:
                TwoArgFunction function5 = this.function;
                Intrinsics.checkNotNullParameter(function5, "$tmp0");
                return ((Number) function5.invoke(obj, obj2)).intValue();
            case 5:
                TwoArgFunction function6 = this.function;
                Intrinsics.checkNotNullParameter(function6, "$tmp0");
                return ((Number) function6.invoke(obj, obj2)).intValue();
            case 6:
                TwoArgFunction function7 = this.function;
                Intrinsics.checkNotNullParameter(function7, "$tmp0");
                return ((Number) function7.invoke(obj, obj2)).intValue();
            case 7:
                TwoArgFunction function8 = this.function;
                Intrinsics.checkNotNullParameter(function8, "$tmp0");
                return ((Number) function8.invoke(obj, obj2)).intValue();
            case 8:
                TwoArgFunction function9 = this.function;
                Intrinsics.checkNotNullParameter(function9, "$tmp0");
                return ((Number) function9.invoke(obj, obj2)).intValue();
            case 9:
                TwoArgFunction function10 = this.function;
                Intrinsics.checkNotNullParameter(function10, "$tmp0");
                return ((Number) function10.invoke(obj, obj2)).intValue();
            case 10:
                TwoArgFunction function11 = this.function;
                Intrinsics.checkNotNullParameter(function11, "$tmp0");
                return ((Number) function11.invoke(obj, obj2)).intValue();
            case 11:
                TwoArgFunction function12 = this.function;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                return ((Number) function12.invoke(obj, obj2)).intValue();
            case 12:
                TwoArgFunction function13 = this.function;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                return ((Number) function13.invoke(obj, obj2)).intValue();
            case 13:
                TwoArgFunction function14 = this.function;
                Intrinsics.checkNotNullParameter(function14, "$tmp0");
                return ((Number) function14.invoke(obj, obj2)).intValue();
            case 14:
                TwoArgFunction function15 = this.function;
                Intrinsics.checkNotNullParameter(function15, "$tmp0");
                return ((Number) function15.invoke(obj, obj2)).intValue();
            case 15:
                TwoArgFunction function16 = this.function;
                Intrinsics.checkNotNullParameter(function16, "$tmp0");
                return ((Number) function16.invoke(obj, obj2)).intValue();
            case 16:
                TwoArgFunction function17 = this.function;
                Intrinsics.checkNotNullParameter(function17, "$tmp0");
                return ((Number) function17.invoke(obj, obj2)).intValue();
            case 17:
                TwoArgFunction function18 = this.function;
                Intrinsics.checkNotNullParameter(function18, "$tmp0");
                return ((Number) function18.invoke(obj, obj2)).intValue();
            default:
                TwoArgFunction function19 = this.function;
                Intrinsics.checkNotNullParameter(function19, "$tmp0");
                return ((Number) function19.invoke(obj, obj2)).intValue();
        }
    }
}
