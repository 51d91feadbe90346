package ui

/**
 * The history layout's click handler (its proxyClick variable); the layout binds no click to it.
 */
class HistoryProxyClick
