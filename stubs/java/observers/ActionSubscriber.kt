/** RuStore's reactive subscriber (not served by any registry) as its subscribers' owners keep it: the tree's [core.Disposable]. */
package observers

typealias ActionSubscriber = core.Disposable
