/** Stand-in for OK Tracer Lite's entry (its crash-report service cannot be had here): the instance a reporter is made for. */
package ru.ok.tracer.lite

class TracerLite
