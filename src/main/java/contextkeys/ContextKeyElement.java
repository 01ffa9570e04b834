package contextkeys;

import coroutinecontext.ContextElement;
import functions.OneArgFunction;
import jvmsupport.ArityFunction;

public final class ContextKeyElement extends ArityFunction implements OneArgFunction {
  /**
   * Shared instance of arity one; the class keeps no per-call state, so one instance serves every
   * caller.
   */
  public static final ContextKeyElement instance = new ContextKeyElement(1);

  // Safe cast: returns the element only if it is a TypedElement
  @Override
  public final Object invoke(Object o) {
    // Throws ClassCastException for any argument that is not a ContextElement, and yields null on
    // null input.
    ContextElement key = (ContextElement) o;
    // Elements of any other ContextElement type map to null instead of throwing.
    return key instanceof TypedElement ? (TypedElement) key : null;
  }

  public ContextKeyElement(int i) {
    super(i);
  }
}
