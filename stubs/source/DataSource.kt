// Stand-in: the data source of the crash reporter SDK's dependency graph (Firebase, not served) that a
// component.Component is built with; no member is called.
package source

interface DataSource
