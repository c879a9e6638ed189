/** The VK push SDK's task runner, which factories.ServiceFactory kind 15 builds (the SDK is not served by any registry): a plain declaration. */
package runner

class DefaultTaskRunner
