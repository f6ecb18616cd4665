// Stands in for baseokio (the okio copy inside BaseOkHttp): a sink that hands every call on to an
// okio sink.
package baseokio;

public class Sink extends okio.ForwardingSink {

    public Sink(okio.Sink delegate) {
        super(delegate);
    }
}
