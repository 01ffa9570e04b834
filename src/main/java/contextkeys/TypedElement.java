package contextkeys;

import kotlin.coroutines.CoroutineContext;

// The element type that ContextKeyElement keeps.
public interface TypedElement extends CoroutineContext.Element {
}
