package pl.nortalor.app;

/**
 * Pusta klasa wyzwalająca generowanie klas data binding.
 */
public class DataBindingTriggerClass {
}
