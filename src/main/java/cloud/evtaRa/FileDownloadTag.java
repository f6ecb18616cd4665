/*
 * A runtime method annotation holding one string tag, which is read through reflection to choose
 * which downloads to cancel.
 */
package cloud.evtaRa;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface FileDownloadTag {
    String value();
}
