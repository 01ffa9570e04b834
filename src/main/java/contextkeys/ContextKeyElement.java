package contextkeys;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ContextKeyElement extends Lambda implements Function1 {
  /**
   * Shared instance of arity one; the class keeps no per-call state, so one instance serves every
   * caller.
   */
  public static final ContextKeyElement instance = new ContextKeyElement(1);

  // Safe cast: returns the element only if it is a TypedElement
  @Override
  public final Object invoke(Object o) {
    // Throws ClassCastException for any argument that is not a CoroutineContext.Element, and
    // yields null on null input.
    CoroutineContext.Element element = (CoroutineContext.Element) o;
    // Elements of any other type map to null instead of throwing.
    return element instanceof TypedElement ? element : null;
  }

  public ContextKeyElement(int i) {
    super(i);
  }
}
