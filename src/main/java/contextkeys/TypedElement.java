package contextkeys;

import coroutinecontext.ContextElement;

// The element type that ContextKeyElement keeps.
public interface TypedElement extends ContextElement {
}
