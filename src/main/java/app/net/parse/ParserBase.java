/*
 * Base parser that stores the bound request and forwards its name to the setPrefix hook, which
 * does nothing by default.
 */
package app.net.parse;

public abstract class ParserBase<T> implements Parser<T> {

    public app.net.cipher.ApiRequest baseWorker;

    @Override
    public final void setParser(app.net.cipher.ApiRequest BaseWorker) {
        this.baseWorker=BaseWorker;
        setPrefix(BaseWorker.getName());
    }


    public void setPrefix(String prefix) {

    }

    public final app.net.cipher.ApiRequest getParser() {
        return baseWorker;
    }
}
