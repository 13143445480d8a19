/*
 * Adapts a Kotlin two-argument function into a java.util.Comparator. compare passes both objects
 * to the function and returns the result narrowed to int. Every kind, from 0 through 17 and the
 * default, runs the same body, so only the function decides the ordering. The function must return
 * a Number: another type throws ClassCastException, and a null return throws NullPointerException.
 */
package callbacks;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

// Compares two objects by the int result of a two-argument function
public final class FunctionComparator implements Comparator {
    /**
     * One function serves every compare call, so its answers must follow the Comparator contract
     * for sorts that use this comparator to behave.
     */
    public final Function2 function;
    /**
     * Stored and switched on, but every branch of compare behaves identically.
     */
    public final int kind;

    public FunctionComparator(Function2 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    /**
     * Both objects go to the function in the order received, so swapping the arguments reverses
     * the order only if the function itself does.
     */
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Function2 function = this.function;
                // Throws with the parameter name $tmp0 if the function field is null, before
                // anything is invoked.
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // intValue narrows wide results, e.g. a Long 4294967296L becomes 0 and reads as
                // equal, and a Double -0.5 also truncates to 0.
                return ((Number) function.invoke(obj, obj2)).intValue();
            case 1:
                Function2 function2 = this.function;
                Intrinsics.checkNotNullParameter(function2, "$tmp0");
                return ((Number) function2.invoke(obj, obj2)).intValue();
            case 2:
                Function2 function3 = this.function;
                Intrinsics.checkNotNullParameter(function3, "$tmp0");
                return ((Number) function3.invoke(obj, obj2)).intValue();
            case 3:
                Function2 function4 = this.function;
                Intrinsics.checkNotNullParameter(function4, "$tmp0");
                return ((Number) function4.invoke(obj, obj2)).intValue();
            case 4:
                Function2 function5 = this.function;
                Intrinsics.checkNotNullParameter(function5, "$tmp0");
                return ((Number) function5.invoke(obj, obj2)).intValue();
            case 5:
                Function2 function6 = this.function;
                Intrinsics.checkNotNullParameter(function6, "$tmp0");
                return ((Number) function6.invoke(obj, obj2)).intValue();
            case 6:
                Function2 function7 = this.function;
                Intrinsics.checkNotNullParameter(function7, "$tmp0");
                return ((Number) function7.invoke(obj, obj2)).intValue();
            case 7:
                Function2 function8 = this.function;
                Intrinsics.checkNotNullParameter(function8, "$tmp0");
                return ((Number) function8.invoke(obj, obj2)).intValue();
            case 8:
                Function2 function9 = this.function;
                Intrinsics.checkNotNullParameter(function9, "$tmp0");
                return ((Number) function9.invoke(obj, obj2)).intValue();
            case 9:
                Function2 function10 = this.function;
                Intrinsics.checkNotNullParameter(function10, "$tmp0");
                return ((Number) function10.invoke(obj, obj2)).intValue();
            case 10:
                Function2 function11 = this.function;
                Intrinsics.checkNotNullParameter(function11, "$tmp0");
                return ((Number) function11.invoke(obj, obj2)).intValue();
            case 11:
                Function2 function12 = this.function;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                return ((Number) function12.invoke(obj, obj2)).intValue();
            case 12:
                Function2 function13 = this.function;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                return ((Number) function13.invoke(obj, obj2)).intValue();
            case 13:
                Function2 function14 = this.function;
                Intrinsics.checkNotNullParameter(function14, "$tmp0");
                return ((Number) function14.invoke(obj, obj2)).intValue();
            case 14:
                Function2 function15 = this.function;
                Intrinsics.checkNotNullParameter(function15, "$tmp0");
                return ((Number) function15.invoke(obj, obj2)).intValue();
            case 15:
                Function2 function16 = this.function;
                Intrinsics.checkNotNullParameter(function16, "$tmp0");
                return ((Number) function16.invoke(obj, obj2)).intValue();
            case 16:
                Function2 function17 = this.function;
                Intrinsics.checkNotNullParameter(function17, "$tmp0");
                return ((Number) function17.invoke(obj, obj2)).intValue();
            case 17:
                Function2 function18 = this.function;
                Intrinsics.checkNotNullParameter(function18, "$tmp0");
                return ((Number) function18.invoke(obj, obj2)).intValue();
            // Reached by any kind outside 0 to 17, including negative values.
            default:
                Function2 function19 = this.function;
                Intrinsics.checkNotNullParameter(function19, "$tmp0");
                return ((Number) function19.invoke(obj, obj2)).intValue();
        }
    }
}
