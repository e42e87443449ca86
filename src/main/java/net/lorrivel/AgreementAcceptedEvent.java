package net.lorrivel;

/**
 * Posted when the user accepts the agreement.
 */
public class AgreementAcceptedEvent {
}
