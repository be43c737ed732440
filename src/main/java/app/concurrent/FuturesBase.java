package app.concurrent;

/**
 * The base that Futures extends; it holds nothing of its own.
 */
abstract class FuturesBase {
}
