/*
 * Packs several unrelated single-argument functions into one Function1, with kind choosing which
 * body runs on each invoke.
 */
package search.ui;

import kotlin.jvm.functions.Function1;

import lazy.LazyValue;

import constants.ConstantHolder;

import naming.ObjectWrapper;
import naming.TextParser;

import units.Unit;

import wrappers.ResultWrapper;

public final class ChargeLambdaAdapter implements Function1 {
    public final int kind;

    public ChargeLambdaAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object a1) {
        Unit unit = Unit.INSTANCE;
        // Each case casts its argument, so a value of the wrong class throws ClassCastException.
        // Kind 5 runs the LazyValue's initializer, 3 and 4 return the argument unchanged, 2 parses
        // a string, and 0 and 1 call intValue on a Number, throwing NullPointerException on null,
        // then return Unit.
        switch (kind) {
            case 5:
                return ((LazyValue) a1).initializer.invoke();
            case 4:
                return (ResultWrapper) a1;
            case 3:
                return (ResultWrapper) a1;
            case 2:
                return TextParser.parse((String) a1);
            case 1:
                ((Number) a1).intValue();
                return unit;
            case 0:
                ((Number) a1).intValue();
                return unit;
            default:
                // Any other kind expects a non-null ObjectWrapper, rejects null with
                // IllegalArgumentException, and returns true unless it equals
                // ConstantHolder.ignoredName.
                ObjectWrapper name = (ObjectWrapper) a1;
                if (name == null) {
                    String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", "name", "kotlin/reflect/jvm/internal/impl/types/TypeSubstitutor$1", "invoke");
                    throw new IllegalArgumentException(message);
                }
                return !name.equals(ConstantHolder.ignoredName);
        }
    }
}
