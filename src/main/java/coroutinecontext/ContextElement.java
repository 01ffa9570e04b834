package coroutinecontext;

// Marker for context elements.
public interface ContextElement {
}
