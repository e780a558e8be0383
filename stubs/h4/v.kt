// Stand-in: Compose UI's PointerInputScope under the minified name h4.v (Compose is not served): the
// scope pointer-input gesture detectors run in; no pointer event ever arrives here.
package h4

interface v
