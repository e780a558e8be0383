/*
 * Carries one parsed node entry: a timestamp, a route endpoint, a node address, two doubles and a
 * priority. Every field is final and set once by the constructor.
 */
package app.config;

import app.node.NodeAddress;
import app.route.RouteEndpoint;

public final class NodeConfig {
  public final long timestamp;
  public final RouteEndpoint endpoint;
  public final NodeAddress address;
  public final double weight;
  public final double ratio;
  public final int priority;

  public NodeConfig(
          long timestamp,
          RouteEndpoint endpoint,
          NodeAddress address,
          double weight,
          double ratio,
          int priority) {
    this.timestamp = timestamp;
    this.endpoint = endpoint;
    this.address = address;
    this.weight = weight;
    this.ratio = ratio;
    this.priority = priority;
  }
}
