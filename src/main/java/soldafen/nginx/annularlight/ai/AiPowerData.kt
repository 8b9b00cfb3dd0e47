/*
 * A new command already holds its Power object, so power is never null; only the status string,
 * empty at first, needs setting.
 */
package soldafen.nginx.annularlight.ai

/**
 * The AI assistant's power command for a light: light_fixture_parameters {"power": {"status": "on"|"off"}}.
 */
class AiPowerData {
    var power: Power = Power()

    class Power {
        var status: String = ""
    }
}
