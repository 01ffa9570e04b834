package jvmsupport;

/**
 * Base of function objects; records how many arguments the function takes.
 */
public abstract class ArityFunction {
    public final int arity;

    public ArityFunction(int arity) {
        this.arity = arity;
    }
}
