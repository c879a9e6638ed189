/*
 * Keeps one Service reference in a final field.
 */
package app.flow;

import app.service.Service;

public final class ServiceHolder {
    public final Service service;

    public ServiceHolder(Service service) {
        this.service = service;
    }
}
