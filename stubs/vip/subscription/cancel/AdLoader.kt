// Stand-in: the loader of the crash reporter SDK's dependency graph (Firebase, not served) that a
// component.Component is built with, under the name vip.subscription.cancel gives it; no member is called.
package vip.subscription.cancel

interface AdLoader
