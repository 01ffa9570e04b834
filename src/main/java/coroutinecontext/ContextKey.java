package coroutinecontext;

// Marker for context keys.
public interface ContextKey {
}
