package V;

import V3.f_2;
import V3.g_2;
import V3.h_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** A composable lambda built from its key, block and tracked flag. */
public final class c_2 implements f_2<Composer, Integer, Object>, g_2<Object, Composer, Integer, Object>, h_2<Object, Object, Composer, Integer, Object> {
    private final ComposableLambda lambda;

    public c_2(int key, Object block, boolean tracked) {
        // A block that is itself a composable lambda is used as it is: wrapped again, its arity
        // check would refuse any call with a receiver.
        lambda = block instanceof ComposableLambda ? (ComposableLambda) block : ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
    }

    public Object invoke(Composer composer, Integer changed) {
        return lambda.invoke(composer, changed);
    }

    public Object invoke(Object p1, Composer composer, Integer changed) {
        return lambda.invoke(p1, composer, changed);
    }

    public Object invoke(Object p1, Object p2, Composer composer, Integer changed) {
        return lambda.invoke(p1, p2, composer, changed);
    }
}
