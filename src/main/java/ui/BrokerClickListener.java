/*
 * Receives the BrokerItem of a tapped BrokerAdapter row, through ItemClickListener.
 */
package ui;

public interface BrokerClickListener {
    void onBrokerClick(BrokerItem item);
}
