package contextkeys;

import coroutinecontext.ContextKey;
import functions.OneArgFunction;
import jvmsupport.ParameterChecks;

public final class ContextKeyWrapper implements ContextKey {
  public final ContextKey unwrappedKey;

  /**
   * The element function is accepted but never stored; only the base key is kept.
   */
  public ContextKeyWrapper(ContextKey baseKey, OneArgFunction element) {
    ParameterChecks.checkNotNull(baseKey, "baseKey");
    // Nested wrappers resolve to the innermost base key
    unwrappedKey = baseKey instanceof ContextKeyWrapper
            ? ((ContextKeyWrapper) baseKey).unwrappedKey
            : baseKey;
  }
}
