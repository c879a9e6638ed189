/** Media3 internals (its default renderers factory, renderers and audio sink builders, package-private or internal there) under the made-up names app.core2.MultiTypeHolder kind 26 builds them with: plain declarations with the members set and called. */
package processing

class ProcessorChain(val stages: Array<common.AudioStage>)
