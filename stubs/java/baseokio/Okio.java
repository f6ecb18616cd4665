// Stands in for baseokio (the okio copy inside BaseOkHttp): hands on to the served okio.
package baseokio;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;

import okio.BufferedSource;
import okio.Source;

public class Okio {

    public static Sink sink(OutputStream out) {
        return new Sink(okio.Okio.sink(out));
    }

    public static Source source(File file) throws FileNotFoundException {
        return okio.Okio.source(file);
    }

    public static BufferedSource buffer(Source source) {
        return okio.Okio.buffer(source);
    }
}
