package functions;

public interface OneArgFunction {
    Object invoke(Object o);
}
