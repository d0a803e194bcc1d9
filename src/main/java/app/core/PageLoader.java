/*
 * Holds a source StringTriple and a Marker3 in its own fields, and stores the RequestHandler and
 * the second StringTriple into the handler and triple fields it inherits.
 */
package app.core;

import cn.selrovel.library.core.auth.response.LoginResponse;

public final class PageLoader extends BaseMapper<LoginResponse, RequestHandler> {

    public final StringTriple sourceTriple;
    public final Marker3 marker;

    public PageLoader(StringTriple stringTriple, RequestHandler RequestHandler, StringTriple stringTriple2, Marker3 Marker3Var) {
        this.sourceTriple = stringTriple;
        this.marker = Marker3Var;
        this.handler = RequestHandler;
        this.triple = stringTriple2;
    }
}
