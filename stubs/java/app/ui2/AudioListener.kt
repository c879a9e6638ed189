/** An audio-track listener app.dispatch2.DispatchRunnable kind 4 tells of a route after releasing a track (Media3's audio sink, internal there): a plain declaration. */
package app.ui2

interface AudioListener
